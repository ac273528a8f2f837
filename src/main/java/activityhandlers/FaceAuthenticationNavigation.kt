package activityhandlers

import androidx.fragment.app.FragmentManager

/**
 * Shows the waiting screen the host provides (CustomWaitingFragment.FragmentProvided): the same
 * navigation as app.flow.FragmentProvidedHandler.
 */
class FaceAuthenticationNavigation(
    val coordinator: Any,
    val fragmentManager: FragmentManager,
) : (Any?) -> Unit {

    private val handler = FlowScreens.current.providedScreenHandler(coordinator, fragmentManager)

    override fun invoke(value: Any?) {
        handler(value)
    }
}
