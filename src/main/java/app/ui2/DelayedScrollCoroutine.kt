/*
 * Waits 400 ms in the calling coroutine, then smooth-scrolls to the row after position: position 2
 * targets row 3.
 */
package app.ui2

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay

suspend fun delayedScroll(context: Context, position: Int, layoutManager: LinearLayoutManager) {
    delay(400)
    val scroller = MatrixSmoothScroller(context, 0).apply {
        targetPosition = position + 1
    }
    layoutManager.startSmoothScroll(scroller)
}
