package shape

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import spacing.ShapeSpacing

/**
 * Spaces a row of [itemCount] shapes: the side inset before the first and after the last, the
 * item spacing between the others.
 */
class ItemSpacingDecoration(
    private val itemCount: Int,
    private val spacing: ShapeSpacing,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) spacing.sideInset else spacing.itemSpacing
        outRect.right = if (position == itemCount - 1) spacing.sideInset else 0
    }
}
