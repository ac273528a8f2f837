package uploadstate

/** An upload was submitted and its result is awaited. */
object UploadInProgress
