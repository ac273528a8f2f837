package processing

/** The state of an upload or identification the server is processing (processingEvents.state). */
sealed class ProcessingState

/** Processing began: a progress dialog goes up and the controls are disabled. */
object ProcessingStarted : ProcessingState()

/** Processing failed: the error dialog is shown. */
object ProcessingFailed : ProcessingState()

/** Processing ended: the state returns to idle and the progress dialog closes. */
object ProcessingFinished : ProcessingState()

/** Nothing is being processed. */
object ProcessingIdle : ProcessingState()
