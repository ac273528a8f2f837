package activityhandlers

/**
 * Shows the waiting screen the host provides (CustomWaitingFragment.FragmentProvided): the same
 * class as app.flow.FragmentProvidedHandler.
 */
typealias FaceAuthenticationNavigation = app.flow.FragmentProvidedHandler
