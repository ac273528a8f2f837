/*
 * Fades and scales a text field's end icon in or out over 150 ms. shouldShowIcon gives the wanted
 * state: the field has focus and text. animateIcon runs each change once and hands its two
 * animators to AlphaScaleListener kinds 0 and 1.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

/** An end icon that fades and scales in while its field has focus and text, and out otherwise. */
public class FadingIconController extends IconController {
    /**
     * Last state asked for; it starts false, so a first request to hide does nothing.
     */
    private boolean shown;

    public FadingIconController(View iconView, EditText editText) {
        super(iconView, editText);
    }

    public boolean shouldShowIcon() {
        return editText != null && editText.hasFocus() && editText.getText() != null && editText.getText().length() > 0;
    }

    public void animateIcon(boolean show) {
        // A request for the state already set returns early, so a running animation is not started
        // again.
        if (iconView == null || show == shown) {
            return;
        }
        shown = show;
        float from = show ? 0f : 1f;
        float to = show ? 1f : 0f;
        // The icon is made visible before the fade-in starts, so it can be seen from the first
        // frame.
        if (show) {
            iconView.setVisibility(View.VISIBLE);
        }
        ValueAnimator alpha = ValueAnimator.ofFloat(from, to).setDuration(150L);
        alpha.addUpdateListener(new AlphaScaleListener(this, 0));
        // Runs from 0.8 to 1 when showing and from 1 back to 0.8 when hiding, alongside the 0 to 1
        // alpha ramp.
        ValueAnimator scale = ValueAnimator.ofFloat(show ? 0.8f : 1f, show ? 1f : 0.8f).setDuration(150L);
        scale.addUpdateListener(new AlphaScaleListener(this, 1));
        alpha.start();
        scale.start();
    }
}
