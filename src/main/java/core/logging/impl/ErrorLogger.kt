package core.logging.impl

import core.logging.Logger
import platform.DefaultLogger

/** The SDK's logger for caught failures: each exception goes to logcat with its cause. */
class ErrorLogger : DefaultLogger(), Logger {
    fun logException(e: Throwable) {
        logError(e)
    }
}
