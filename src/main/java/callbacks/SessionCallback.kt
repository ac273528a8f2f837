package callbacks

/**
 * The screen a liveness session's loading and error dialogs report to (the session UI keeps it
 * while attached and drops it on release).
 */
interface SessionCallback {
    /** A liveness UI state the session reached (ObserverRouter kind 2). */
    fun onState(state: Any?) {}
}
