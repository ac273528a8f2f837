package activityhandlers

import androidx.fragment.app.FragmentManager

/**
 * The main activity's navigation observer for the MFA and NFC screens: the same navigation as
 * app.flow.MfaFragmentHandler, with its kinds (0 captcha, 1 general, 2 method selection, 3 NFC
 * reading, 4 NFC reading timeout).
 */
class NavigationStepAction(
    val coordinator: Any,
    val fragmentManager: FragmentManager,
    val kind: Int,
) : (Any?) -> Unit {

    private val handler = FlowScreens.current.screenHandler(coordinator, fragmentManager, kind)

    override fun invoke(value: Any?) {
        handler(value)
    }
}
