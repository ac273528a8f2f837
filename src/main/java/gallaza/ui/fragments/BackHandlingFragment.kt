package gallaza.ui.fragments

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.u_2
import app.navigation.BackPressHandler
import l.q_2

open class BackHandlingFragment : u_2() {
    var logoView: ImageView? = null

    open fun getBackCallback(): q_2 = backCallback

    @JvmField
    val backCallback: BackPressHandler = BackPressHandler(this, 17)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers whatever getBackCallback returns, so a subclass that overrides it replaces
        // backCallback here.
        requireActivity().onBackPressedDispatcher.a(this, getBackCallback())
    }
}
