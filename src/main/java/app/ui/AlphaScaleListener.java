package app.ui;

import android.animation.ValueAnimator;

/** Applies the animated value to the icon's alpha (kind 0) or to its scale. */
public final class AlphaScaleListener implements ValueAnimator.AnimatorUpdateListener {

    public final FadingIconController presenter;
    public final int kind;

    /**
     * Kind 0 drives alpha. Every other kind drives scaleX and scaleY with one value, so the icon
     * scales evenly.
     */
    public AlphaScaleListener(FadingIconController presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                IconController ignored = presenter;
                // The animated value must be a Float, otherwise the cast throws.
                float value = (float) animation.getAnimatedValue();
                ignored.iconView.setAlpha(value);
                return;
        }
        IconController ignored = presenter;
        float value = (float) animation.getAnimatedValue();
        ignored.iconView.setScaleX(value);
        ignored.iconView.setScaleY(value);
        return;
    }
}
