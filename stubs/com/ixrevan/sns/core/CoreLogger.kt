// Stand-in for the second identity SDK's core logger (com.ixrevan.sns core, not served): writes to the device log.
package com.ixrevan.sns.core

import android.util.Log

object CoreLogger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
