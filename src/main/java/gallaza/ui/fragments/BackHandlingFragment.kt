/*
 * Registers the fragment's back callback with the activity's dispatcher on create, tied to the
 * fragment's lifecycle so it stops with the fragment.
 */
package gallaza.ui.fragments

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.navigation.BackPressHandler
import androidx.activity.OnBackPressedCallback

open class BackHandlingFragment : Fragment() {
    var logoView: ImageView? = null

    /**
     * Subclasses override this to register a different callback; onCreate calls it once.
     */
    open fun getBackCallback(): OnBackPressedCallback = backCallback

    @JvmField
    val backCallback: BackPressHandler = BackPressHandler(this, 17)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(this, getBackCallback())
    }
}
