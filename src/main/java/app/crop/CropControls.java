/*
 * Drives the crop image view of a UCropActivity from control callbacks. a and c forward to the
 * activity's v_3. b treats a float delta as rotation when mode is 1 and as zoom for any other
 * mode. Rotation writes the current angle into the activity's E text, and updateProgressText
 * writes a percentage into F; each is skipped when that view is null. INSTANCE has mode 4 and no
 * target.
 */
package app.crop;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.util.Locale;

import lb.e_2;

public final class CropControls implements e_2, mb.a_2 {
    public static final CropControls INSTANCE = new CropControls();
    /**
     * Only 1 is special-cased; every other value runs the default branch.
     */
    public final int mode;
    /**
     * This is cast to UCropActivity on each call, so it must hold one before any callback or
     * updateProgressText runs.
     */
    public Object target;

    public CropControls() {
        mode = 4;
    }

    public CropControls(UCropActivity uCropActivity, int mode) {
        this.mode = mode;
        target = uCropActivity;
    }

    @Override
    public final void a() {
        switch (mode) {
            case 1:
                ((UCropActivity) target).v_3.setImageToWrapCropBounds(true);
                return;
            default:
                ((UCropActivity) target).v_3.setImageToWrapCropBounds(true);
                return;
        }
    }

    @Override
    public final void b(float delta) {
        switch (mode) {
            case 1:
                // The wheel delta is scaled down to a rotation angle around the crop center.
                GestureCropImageView imageView = ((UCropActivity) target).v_3;
                // A delta of 84 gives a 2 degree step, while a zero delta leaves the matrix as it
                // is.
                float angle = delta / 42.0f;
                RectF bounds = imageView.s;
                float centerX = bounds.centerX();
                float centerY = bounds.centerY();
                if (angle != 0.0f) {
                    Matrix matrix = imageView.e;
                    matrix.postRotate(angle, centerX, centerY);
                    imageView.setImageMatrix(matrix);
                    // The listener is cast to CropControls below, so it must be a CropControls
                    // whose target is a UCropActivity.
                    e_2 listener = imageView.h;
                    if (listener != null) {
                        float[] values = imageView.d;
                        matrix.getValues(values);
                        double skewX = (double) values[1];
                        matrix.getValues(values);
                        // atan2 of matrix entries 1 and 0 gives minus the matrix rotation, and the
                        // leading minus restores it. A total of 30 degrees therefore reads 30.0°,
                        // with the locale's decimal mark.
                        float degrees = (float) (-Math.toDegrees(Math.atan2(skewX, (double) values[0])));
                        TextView textView = ((UCropActivity) ((CropControls) listener).target).E;
                        if (textView != null) {
                            textView.setText(String.format(Locale.getDefault(), "%.1f°", Float.valueOf(degrees)));
                        }
                    }
                }
                return;
            default:
                // The wheel delta is mapped onto the scale range: zoom in for positive, zoom out for negative.
                UCropActivity uCropActivity2 = (UCropActivity) target;
                if (delta > 0.0f) {
                    GestureCropImageView gestureCropImageView3 = uCropActivity2.v_3;
                    float currentScale3 = gestureCropImageView3.getCurrentScale();
                    // Each unit of delta moves one 15000th of the scale range. With min 1 and max
                    // 10 that is 0.0006, so delta 500 at scale 2 targets 2.3.
                    float scaleStep = (uCropActivity2.v_3.getMaxScale() - uCropActivity2.v_3.getMinScale()) / 15000.0f;
                    float newScale = (delta * scaleStep) + currentScale3;
                    float centerX3 = gestureCropImageView3.s.centerX();
                    RectF rectF3 = gestureCropImageView3.s;
                    gestureCropImageView3.i(newScale, centerX3, rectF3.centerY());
                    return;
                }
                GestureCropImageView gestureCropImageView4 = uCropActivity2.v_3;
                float currentScale4 = gestureCropImageView4.getCurrentScale();
                float scaleStep2 = (uCropActivity2.v_3.getMaxScale() - uCropActivity2.v_3.getMinScale()) / 15000.0f;
                float newScale2 = (delta * scaleStep2) + currentScale4;
                float centerX4 = gestureCropImageView4.s.centerX();
                RectF rectF4 = gestureCropImageView4.s;
                float centerY2 = rectF4.centerY();
                // Zoom-out is dropped when it would go below the minimum. Otherwise h gets the
                // ratio of new to current scale, e.g. 1.7 / 2 = 0.85. A zero delta also lands
                // here, with ratio 1.
                if (newScale2 >= gestureCropImageView4.getMinScale()) {
                    gestureCropImageView4.h(newScale2 / gestureCropImageView4.getCurrentScale(), centerX4, centerY2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void c() {
        switch (mode) {
            case 1:
                ((UCropActivity) target).v_3.f();
                return;
            default:
                ((UCropActivity) target).v_3.f();
                return;
        }
    }

    public void updateProgressText(float scale) {
        TextView textView = ((UCropActivity) target).F;
        if (textView != null) {
            // The percentage is truncated, not rounded, so scale 1.257 shows as 125%.
            textView.setText(String.format(Locale.getDefault(), "%d%%", Integer.valueOf((int) (scale * 100.0f))));
        }
    }
}
