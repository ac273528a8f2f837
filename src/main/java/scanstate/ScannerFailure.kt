package scanstate

/** The recognition session could not be started or failed; sent once through the session's events. */
object ScannerFailure
