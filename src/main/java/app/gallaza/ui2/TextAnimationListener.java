/*
 * Changes the fragment's title text to a chosen string resource each time an animation repeats.
 * Start and end are ignored, so an animation that never repeats leaves the title unchanged.
 */
package app.gallaza.ui2;

import android.view.animation.Animation;
import android.widget.TextView;

public final class TextAnimationListener implements Animation.AnimationListener {
    public final IdentificationResultsFragment fragment;
    /**
     * Resolved through the fragment's resources on every repeat, so the fragment must still be
     * attached when the animation repeats.
     */
    public final int textResId;

    public TextAnimationListener(IdentificationResultsFragment identificationResultsFragment, int i) {
        this.fragment = identificationResultsFragment;
        this.textResId = i;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        TextView textView = this.fragment.titleView;
        textView.setText(this.fragment.getResources().getString(this.textResId));
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
