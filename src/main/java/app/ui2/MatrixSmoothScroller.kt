package app.ui2

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroll of the matrix question's rows; kind 0 brings the target row to the top of the list
 * (the row after the one just answered), any other kind scrolls it just into view.
 */
class MatrixSmoothScroller(context: Context, private val kind: Int) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = if (kind == 0) SNAP_TO_START else super.getVerticalSnapPreference()
}
