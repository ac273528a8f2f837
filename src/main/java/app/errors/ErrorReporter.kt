package app.errors

import platform.DefaultLogger

/** Where the survey SDK's background failures go: the SDK's log. */
class ErrorReporter(private val logger: DefaultLogger) {
    fun report(error: Throwable) {
        logger.logError(error)
    }
}
