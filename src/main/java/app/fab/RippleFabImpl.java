/*
 * Floating action button behaviour built on platform drawables and animators. createBackground
 * wraps a tinted shape drawable in a RippleDrawable, optionally layered over a border drawable,
 * and updateElevationAnimator installs a StateListAnimator that drives elevation and translationZ
 * for each view state. calculatePadding and isPaddingRequired test the same two conditions: compat
 * padding, or enabled padding on a button smaller than minSize. refreshShadow only recomputes
 * padding, and onAnimationEnd, onShadowReset and onStateChanged do nothing here. The fields fab,
 * host, shapeState, paddingEnabled and minSize are inherited from CameraFragment and shared with
 * it.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Objects;

import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class RippleFabImpl extends CameraFragment {

    /**
     * Last StateListAnimator installed by updateElevationAnimator; it is compared by identity with
     * the button's current animator to decide whether a rebuild is allowed.
     */
    public StateListAnimator stateAnimator;

    public RippleFabImpl(FloatingActionButton floatingActionButton, androidx.compose.foundation.gestures.snapping.c cVar) {
        super(floatingActionButton, cVar);
    }

    @Override
    public final float getElevation() {
        return this.fab.getElevation();
    }

    @Override
    public final void calculatePadding(Rect rect) {
        // Compat padding on the host button defers entirely to the superclass; otherwise padding
        // is zero unless padding is enabled and the button is smaller than minSize.
        FloatingActionButton floatingActionButton = (FloatingActionButton) this.host.c_3;
        FloatingActionButton floatingActionButton2 = this.fab;
        if (floatingActionButton.getUseCompatPadding()) {
            super.calculatePadding(rect);
        } else if (!this.paddingEnabled || floatingActionButton2.getSizeDimension() >= this.minSize) {
            rect.set(0, 0, 0, 0);
        } else {
            // Pads evenly up to minSize using integer division: minSize 48 and size 40 give 4 per
            // side, and size 39 also gives 4, since 9/2 truncates.
            int sizeDimension = (this.minSize - floatingActionButton2.getSizeDimension()) / 2;
            rect.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
        }
    }

    @Override
    public final void createBackground(ColorStateList colorStateList, PorterDuff.Mode mode, ColorStateList colorStateList2, int i) {
        // The shape drawable is rebuilt on every call and tinted with the first colour list; a
        // null mode leaves the default tint mode in place.
        this.shapeDrawable = createShapeDrawable();
        this.shapeDrawable.setTintList(colorStateList);
        if (mode != null) {
            this.shapeDrawable.setTintMode(mode);
        }
        MaterialShapeDrawable shapeBackground = this.shapeDrawable;
        FloatingActionButton floatingActionButton = this.fab;
        shapeBackground.attachContext(floatingActionButton.getContext());
        Drawable backgroundDrawable;
        // A positive border width layers a border drawable with the shape drawable.
        if (i > 0) {
            Context context = floatingActionButton.getContext();
            ShapeAppearanceModel shapeModel = this.shapeState;
            BorderDrawable borderDrawable = new BorderDrawable(Objects.requireNonNull(shapeModel));
            // Four resource colours set the border's top and bottom, outer and inner colours,
            // resolved from the button's context on each call.
            int topOuterColor = androidx.core.content.ContextCompat.getColor(context, 2131099764);
            int topInnerColor = androidx.core.content.ContextCompat.getColor(context, 2131099763);
            int bottomOuterColor = androidx.core.content.ContextCompat.getColor(context, 2131099761);
            int bottomInnerColor = androidx.core.content.ContextCompat.getColor(context, 2131099762);
            borderDrawable.topOuterColor = topOuterColor;
            borderDrawable.topInnerColor = topInnerColor;
            borderDrawable.bottomOuterColor = bottomOuterColor;
            borderDrawable.bottomInnerColor = bottomInnerColor;
            float f = i;
            // Only a changed width marks the shader dirty and invalidates; the paint stroke is
            // 1.3333 times the border width, so a width of 3 strokes at about 4.0.
            if (borderDrawable.borderWidth != f) {
                borderDrawable.borderWidth = f;
                borderDrawable.paint.setStrokeWidth(f * 1.3333f);
                borderDrawable.shaderDirty = true;
                borderDrawable.invalidateSelf();
            }
            // The border colour is resolved for the drawable's current state from the same list as
            // the background tint, and falls back to the previous colour when no state matches; a
            // null list leaves it unchanged.
            if (colorStateList != null) {
                borderDrawable.currentBorderColor = colorStateList.getColorForState(borderDrawable.getState(), borderDrawable.currentBorderColor);
            }
            borderDrawable.borderTint = colorStateList;
            borderDrawable.shaderDirty = true;
            borderDrawable.invalidateSelf();
            this.strokeDrawable = borderDrawable;
            BorderDrawable stroke = this.strokeDrawable;
            stroke.getClass();
            MaterialShapeDrawable shape = this.shapeDrawable;
            shape.getClass();
            // Layer 0 is drawn first, so the border sits beneath the shape drawable.
            Drawable[] layers = new Drawable[2];
            layers[0] = stroke;
            layers[1] = shape;
            backgroundDrawable = new LayerDrawable(layers);
        } else {
            // Clearing the field means no border from an earlier call stays referenced once the
            // border width is zero or negative.
            this.strokeDrawable = null;
            backgroundDrawable = this.shapeDrawable;
        }
        // The ripple uses the sanitized second colour list and wraps the background as its content
        // with no mask layer; the same drawable is stored as both rippleDrawable and
        // contentDrawable.
        Drawable rippleDrawable = new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(colorStateList2), backgroundDrawable, null);
        this.rippleDrawable = rippleDrawable;
        this.contentDrawable = rippleDrawable;
    }

    public final MaterialShapeDrawable createShapeDrawable() {
        // Throws NullPointerException when shapeState is null; otherwise returns a new
        // FabShapeDrawable for the current shape model on every call.
        ShapeAppearanceModel shapeModel = this.shapeState;
        shapeModel.getClass();
        return new FabShapeDrawable(shapeModel);
    }

    @Override
    public final void onAnimationEnd() {
    }

    @Override
    public final void onShadowReset() {
    }

    @Override
    public final void refreshShadow() {
        // Only padding is refreshed; no shadow is drawn here.
        updatePadding();
    }

    @Override
    public final void onStateChanged(int[] iArr) {
    }

    @Override
    public final void updateElevationAnimator(float f, float f2, float f3) {
        int i = Build.VERSION.SDK_INT;
        FloatingActionButton floatingActionButton = this.fab;
        // Rebuilds only while the button still holds the animator this object last installed,
        // which includes the case where both are null, so an animator set on the button elsewhere
        // is kept.
        if (floatingActionButton.getStateListAnimator() == this.stateAnimator) {
            // State specs are matched in the order they are added, so pressed (translationZ f3)
            // takes precedence over focused, hovered and selected (translationZ f2), all at
            // elevation f.
            StateListAnimator stateListAnimator = new StateListAnimator();
            AnimatorSet createElevationAnimatorSet2 = createElevationAnimatorSet(f, f3);
            stateListAnimator.addState(CameraFragment.STATE_PRESSED, createElevationAnimatorSet2);
            createElevationAnimatorSet2 = createElevationAnimatorSet(f, f2);
            stateListAnimator.addState(CameraFragment.STATE_FOCUSED, createElevationAnimatorSet2);
            createElevationAnimatorSet2 = createElevationAnimatorSet(f, f2);
            stateListAnimator.addState(CameraFragment.STATE_HOVERED, createElevationAnimatorSet2);
            createElevationAnimatorSet2 = createElevationAnimatorSet(f, f2);
            stateListAnimator.addState(CameraFragment.STATE_SELECTED, createElevationAnimatorSet2);
            // The enabled-state set jumps elevation to f and then eases translationZ to 0 over 100
            // ms, running one animator after another.
            createElevationAnimatorSet2 = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, "elevation", new float[]{f}).setDuration(0));
            // On API 24 and below, animate from the current translationZ first.
            if (i <= 24) {
                arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, new float[]{floatingActionButton.getTranslationZ()}).setDuration(100));
            }
            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
            createElevationAnimatorSet2.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            createElevationAnimatorSet2.setInterpolator(CameraFragment.MOTION_INTERPOLATOR);
            stateListAnimator.addState(CameraFragment.STATE_ENABLED, createElevationAnimatorSet2);
            // Disabled drops both elevation and translationZ to 0.
            createElevationAnimatorSet2 = createElevationAnimatorSet(0.0f, 0.0f);
            stateListAnimator.addState(CameraFragment.STATE_DISABLED, createElevationAnimatorSet2);
            this.stateAnimator = stateListAnimator;
            floatingActionButton.setStateListAnimator(stateListAnimator);
        }
        // Padding is re-applied whenever it is required, even when the animator was not rebuilt.
        if (isPaddingRequired()) {
            updatePadding();
        }
    }

    @Override
    public final void setRippleColor(ColorStateList colorStateList) {
        // A RippleDrawable background has its colour updated in place; any other drawable,
        // including null, defers to the superclass.
        Drawable drawable = this.rippleDrawable;
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(RippleUtils.sanitizeRippleDrawableColor(colorStateList));
        } else {
            super.setRippleColor(colorStateList);
        }
    }

    @Override
    public final boolean isPaddingRequired() {
        // Uses the same test as calculatePadding: with compat padding off, padding enabled and
        // minSize 48, a size of 40 returns true and a size of 56 returns false.
        if (((FloatingActionButton) this.host.c_3).getUseCompatPadding()) {
            return true;
        }
        if (this.paddingEnabled) {
            FloatingActionButton floatingActionButton = this.fab;
            if (floatingActionButton.getSizeDimension() < this.minSize) {
                return true;
            }
        }
        return false;
    }

    public final AnimatorSet createElevationAnimatorSet(float f, float f2) {
        // Plays an instant elevation change to f together with a 100 ms translationZ animation to
        // f2, both under the shared motion interpolator.
        AnimatorSet animatorSet = new AnimatorSet();
        FloatingActionButton floatingActionButton = this.fab;
        Animator[] animatorArr = new Animator[2];
        animatorArr[0] = ObjectAnimator.ofFloat(floatingActionButton, "elevation", new float[]{f}).setDuration(0);
        animatorArr[1] = ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, new float[]{f2}).setDuration(100);
        animatorSet.play(animatorArr[0]).with(animatorArr[1]);
        animatorSet.setInterpolator(CameraFragment.MOTION_INTERPOLATOR);
        return animatorSet;
    }
}
