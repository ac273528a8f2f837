package platform

import android.util.Log

/** The surveys SDK's logger: debug messages and caught errors go to logcat under one tag. */
open class DefaultLogger {
    open fun log(message: String) {
        Log.d(TAG, message)
    }

    open fun logError(error: Throwable) {
        Log.e(TAG, error.message ?: error.javaClass.name, error)
    }

    companion object {
        const val TAG = "Surveys"
    }
}
