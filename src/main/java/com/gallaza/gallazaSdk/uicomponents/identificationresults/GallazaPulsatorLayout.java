/*
 * Builds COUNT full-size Ring children, each with scale and alpha animators that repeat forever,
 * and plays them together in one AnimatorSet. start() builds the set lazily and runs it once;
 * stop() ends it and, when enabled to clear memory, clear() removes the rings and nulls the set so
 * the next start() rebuilds. Detaching from the window cancels the set but keeps the rings. All
 * rings draw with the one shared paint.
 */
package com.gallaza.gallazaSdk.uicomponents.identificationresults;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout that pulses: rings grow from its centre and fade out, one after another, while it is
 * started. When enabled to clear memory, stop() also drops the rings and their animators, which
 * start() then builds again.
 */
public class GallazaPulsatorLayout extends RelativeLayout {
    private static final int COUNT = 3;
    private static final long DURATION = 1500L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> rings = new ArrayList<>();
    private AnimatorSet animatorSet;
    private boolean started;
    private boolean enabledToClearMemory;

    public GallazaPulsatorLayout(Context context) {
        this(context, null);
    }

    public GallazaPulsatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GallazaPulsatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        // Alpha 90 of 255 keeps the fill partly transparent.
        paint.setColor(Color.argb(90, 0, 120, 255));
    }

    public void setEnabledToClearMemory(boolean enabled) {
        this.enabledToClearMemory = enabled;
    }

    public boolean isStarted() {
        return started;
    }

    public synchronized void start() {
        // Repeated calls do nothing until stop() or onDetachedFromWindow() resets started.
        if (started) {
            return;
        }
        // animatorSet is null on the first start and after clear(), so build() runs only then.
        if (animatorSet == null) {
            build();
        }
        animatorSet.start();
        started = true;
    }

    public synchronized void stop() {
        if (animatorSet != null) {
            animatorSet.end();
        }
        started = false;
        // Without this flag the rings and set stay, and a later start() reuses them.
        if (enabledToClearMemory) {
            clear();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // The set is kept, so the next start() skips build() and reuses the same rings.
        started = false;
    }

    private void build() {
        List<Animator> animators = new ArrayList<>();
        for (int index = 0; index < COUNT; index++) {
            View ring = new Ring(getContext());
            ring.setScaleX(0f);
            ring.setScaleY(0f);
            ring.setAlpha(1f);
            // Inserting at index 0..COUNT-1 puts the rings before any other children, so they draw
            // beneath them.
            addView(ring, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            rings.add(ring);
            // Staggers the rings evenly over one cycle: with COUNT 3 and DURATION 1500, rings 0, 1
            // and 2 start after 0, 500 and 1000 ms.
            long delay = index * DURATION / COUNT;
            animators.add(pulse(ring, "ScaleX", 0f, 1f, delay));
            animators.add(pulse(ring, "ScaleY", 0f, 1f, delay));
            animators.add(pulse(ring, "Alpha", 1f, 0f, delay));
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setInterpolator(new LinearInterpolator());
        // The set's duration applies to every child, so each ring's cycle lasts 1500 ms.
        animatorSet.setDuration(DURATION);
    }

    private static ObjectAnimator pulse(View ring, String property, float from, float to, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(ring, property, from, to);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        return animator;
    }

    private void clear() {
        for (View ring : rings) {
            removeView(ring);
        }
        rings.clear();
        animatorSet = null;
    }

    private final class Ring extends View {
        Ring(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Half the shorter side keeps the circle inside the view; the scale animation then
            // grows it from the centre.
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
