package cancelstate

/** The cancel request was sent. */
object CancelRequested
