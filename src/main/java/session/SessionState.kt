package session

/**
 * The screens' handle on the running session, as the activity's uiStateLazy builds it
 * (ComponentFactory case 6): the activity's view model and its capture navigator. The view model's
 * type is the caller's (VM), so this holder needs nothing from the activity's classes.
 */
class SessionState<VM>(@JvmField val viewModel: VM, @JvmField val navigator: Any?)
