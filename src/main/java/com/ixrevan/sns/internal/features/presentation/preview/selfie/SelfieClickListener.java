/*
 * Forwards a click to one of two static handlers on SelfiePreviewFragment, chosen by an id fixed
 * at construction, so one class serves several views.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import android.view.View;

public final class SelfieClickListener implements View.OnClickListener {

    public final int $id;
    public final SelfiePreviewFragment owner;

    public SelfieClickListener(SelfiePreviewFragment owner, int id) {
        this.$id = id;
        this.owner = owner;
    }

    // Dispatches to the fragment's click handler selected by the listener id.
    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                SelfiePreviewFragment.onPrimaryClick(this.owner, view);
                return;
            // Every id other than 0, negative ones included, goes to the secondary handler.
            default:
                SelfiePreviewFragment.onSecondaryClick(this.owner, view);
                return;
        }
    }
}
