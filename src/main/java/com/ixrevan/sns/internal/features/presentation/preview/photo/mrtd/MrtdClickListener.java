/*
 * Routes a view click to one of four static handlers on MrtdPreviewFragment, so one listener class
 * can serve several views by carrying an id fixed at construction.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.view.View;

public final class MrtdClickListener implements View.OnClickListener {

    /**
     * Chosen by the creator of the listener; only 0, 1 and 2 have their own handlers.
     */
    public final int $id;
    public final MrtdPreviewFragment owner;

    public MrtdClickListener(MrtdPreviewFragment owner, int id) {
        this.$id = id;
        this.owner = owner;
    }

    // Dispatches to the fragment's click handler selected by the listener id.
    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                MrtdPreviewFragment.onPrimaryClick(this.owner, view);
                return;
            case 1:
                MrtdPreviewFragment.onSecondaryClick(this.owner, view);
                return;
            case 2:
                MrtdPreviewFragment.onTertiaryClick(this.owner, view);
                return;
            // Any other id, including negative ones, ends up at the quaternary handler.
            default:
                MrtdPreviewFragment.onQuaternaryClick(this.owner, view);
                return;
        }
    }
}
