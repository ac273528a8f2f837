package helpers

import android.os.Handler
import android.os.Looper

/** Work handed to the main thread, to run after the current frame's work instead of inline. */
object ModelUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(work: Runnable) {
        mainHandler.post(work)
    }
}
