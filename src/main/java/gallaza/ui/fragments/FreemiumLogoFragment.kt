/*
 * Registers a back callback through provideListener when created. updateFreemiumLogo swaps in a
 * freemium logo: for a FREEMIUM environment it resizes the view's logo image (sizes from
 * DensityUtils.toPx), sets a new image and clears its tint.
 */
package gallaza.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.codec.DensityUtils
import app.navigation.BackPressHandler
import com.gallaza.gallazaSdk.core.domain.models.EnvironmentEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import androidx.activity.OnBackPressedCallback

open class FreemiumLogoFragment : Fragment() {
    var logoView: ImageView? = null

    /**
     * Overriding either this or provideListener changes what onCreate registers; by default both
     * lead to backCallback.
     */
    open fun getBackCallback(): OnBackPressedCallback = provideListener()

    @JvmField
    val backCallback: BackPressHandler = BackPressHandler(this, 18)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(this, getBackCallback())
    }

    fun updateFreemiumLogo(settings: PartnerInfo?, view: View) {
        val environment = settings?.environment
        // Null settings or any other environment leave the view untouched.
        if (environment == EnvironmentEnum.FREEMIUM) {
            logoView = view.findViewById(2131362292)
            // The params are changed and then set back so the view lays out at the new size.
            val logoViewParams = logoView?.layoutParams

            logoViewParams?.height = DensityUtils.toPx(40)
            logoViewParams?.width = DensityUtils.toPx(67)

            logoView?.layoutParams = logoViewParams
            logoView?.setImageResource(2131231358)
            // Clearing the tint shows the image in its own colours.
            logoView?.imageTintList = null
        }
    }

    /** The back callback under the name some screens override; registered in place of [backCallback]. */
    open fun provideListener(): OnBackPressedCallback = backCallback
}
