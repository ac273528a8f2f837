package activityhandlers

import androidx.fragment.app.FragmentManager

/**
 * The flow's fragment navigation and its exit request, done by app.flow's classes on the flow
 * coordinator (app.flow.FlowCoordinator) that the main activity binds its observers with:
 * StepNavigationHandler (the flow's steps), MfaFragmentHandler (the MFA and NFC screens) and
 * FragmentProvidedHandler (the waiting screen the host provides). The activity's base class
 * (app.activity.bridge.BaseActivity) sets [current] when it is loaded.
 */
interface FlowScreens {
    fun stepHandler(coordinator: Any, fragmentManager: FragmentManager, step: Int): (Any?) -> Any?

    fun screenHandler(coordinator: Any, fragmentManager: FragmentManager, kind: Int): (Any?) -> Any?

    fun providedScreenHandler(coordinator: Any, fragmentManager: FragmentManager): (Any?) -> Any?

    /** The exit confirmation is asked for on the coordinator's view model. */
    fun requestExit(coordinator: Any)

    companion object {
        @JvmStatic
        lateinit var current: FlowScreens
    }
}
