package util

import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Screen measurements for laying out survey answers.
 */
object DisplayUtils {
    /** The width in pixels of the window's current bounds. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getScreenWidth(windowManager: WindowManager): Int {
        if (Build.VERSION.SDK_INT >= 30) {
            return windowManager.currentWindowMetrics.bounds.width()
        }
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }
}
