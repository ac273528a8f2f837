/*
 * Gives RecyclerView items a left and bottom inset, with a wider left inset for the first two
 * items.
 */
package app.ui.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int edgeSpacing;
    public final int startSpacing;
    public final int spacing;

    public SpacingItemDecoration(int spacing, int edgeSpacing, int startSpacing) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.startSpacing = startSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // A view without a holder gets -1, which matches neither case and keeps the edge inset.
        int position = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
        // The first item takes the start inset, the second one is shifted past it by half the gap.
        int left = edgeSpacing;
        switch (position) {
            case 0 -> left = startSpacing;
            // With spacing 16, edgeSpacing 8 and startSpacing 24, item 0 gets 24, item 1 gets 24 +
            // 24/2 = 36, and later items get 8; integer division drops any remainder.
            case 1 -> left = startSpacing + (spacing + edgeSpacing) / 2;
        }
        outRect.left = left;
        // Only left and bottom are set, and every item gets edgeSpacing below it.
        outRect.bottom = edgeSpacing;
    }
}
