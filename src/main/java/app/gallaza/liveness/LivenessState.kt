package app.gallaza.liveness

/**
 * The face step's liveness session as the screen hosting it sees it (GallazaLiveDataObserver):
 * started, stopped, or failed.
 */
sealed class LivenessState

/** The session is to start, on the screen that observes this state. */
class LivenessStarted : LivenessState()

/** The running session is to end. */
object LivenessStopped : LivenessState()

/** The session could not run: the flow's liveness error is shown. */
class LivenessFailed : LivenessState()
