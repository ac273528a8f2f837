package session

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * A transparent layer over the camera preview that draws the session's graphics (e.g. a detected
 * document outline) in order; clearing the list and invalidating leaves it empty.
 */
class OverlayLayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val graphics: MutableList<(Canvas) -> Unit> = mutableListOf()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (graphic in graphics.toList()) {
            graphic(canvas)
        }
    }
}
