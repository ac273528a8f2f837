/*
 * Handles taps on crop toolbar controls of a UCropActivity, with mode choosing the action. Mode 0
 * applies an aspect ratio from the tapped item, 1 undoes the current rotation, 2 rotates by 90
 * degrees, and any other value passes an unselected view's id to the activity's w. Modes 1 and 2
 * rotate the matrix of v_3 around the center of s and refresh the angle text through the e_2
 * listener. They then call setImageToWrapCropBounds(true).
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.Iterator;
import java.util.Locale;

import lb.e_2;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int mode;
    public final UCropActivity activity;

    public ToolbarClickListener(UCropActivity uCropActivity, int mode) {
        this.mode = mode;
        activity = uCropActivity;
    }

    @Override
    public final void onClick(View view) {
        UCropActivity uCropActivity = activity;
        switch (mode) {
            case 0:
                lb.c cropView = uCropActivity.v_3;
                // Mode 0 requires the tapped view to be a ViewGroup whose first child is an
                // AspectRatioTextView, otherwise the casts throw.
                AspectRatioTextView aspectRatioTextView = (AspectRatioTextView) ((ViewGroup) view).getChildAt(0);
                if (view.isSelected()) {
                    // A second tap on the selected ratio swaps its sides.
                    if (aspectRatioTextView.e != 0.0f) {
                        float previousX = aspectRatioTextView.g;
                        aspectRatioTextView.g = aspectRatioTextView.h;
                        aspectRatioTextView.h = previousX;
                        aspectRatioTextView.e = aspectRatioTextView.g / aspectRatioTextView.h;
                    }
                    aspectRatioTextView.f();
                }
                // The ratio is applied on every tap, swapped or not, before the selection state
                // changes.
                cropView.setTargetAspectRatio(aspectRatioTextView.e);
                uCropActivity.v_3.setImageToWrapCropBounds(true);
                if (!view.isSelected()) {
                    // On a first tap the tapped item becomes the only selected entry of D, and all
                    // others are deselected.
                    Iterator iterator = uCropActivity.D.iterator();
                    while (iterator.hasNext()) {
                        ViewGroup next = (ViewGroup) iterator.next();
                        next.setSelected(next == view);
                    }
                    return;
                }
                return;
            case 1:
                GestureCropImageView gestureCropImageView = uCropActivity.v_3;
                // Rotating by the negated current angle brings the image back to zero, so at 12.5
                // degrees it rotates by -12.5. An image already at zero skips the matrix update
                // but is still rewrapped.
                float angle = -gestureCropImageView.getCurrentAngle();
                float centerX = gestureCropImageView.s.centerX();
                RectF rectF = gestureCropImageView.s;
                float centerY = rectF.centerY();
                if (angle != 0.0f) {
                    Matrix matrix = gestureCropImageView.e;
                    matrix.postRotate(angle, centerX, centerY);
                    gestureCropImageView.setImageMatrix(matrix);
                    e_2 listener = gestureCropImageView.h;
                    if (listener != null) {
                        float[] values = gestureCropImageView.d;
                        matrix.getValues(values);
                        double skewX = (double) values[1];
                        matrix.getValues(values);
                        float degrees = (float) (-Math.toDegrees(Math.atan2(skewX, (double) values[0])));
                        // As in CropControls.b, the listener must be a CropControls whose target
                        // is a UCropActivity.
                        CropControls cropControls = (CropControls) listener;
                        TextView textView = ((UCropActivity) cropControls.target).E;
                        if (textView != null) {
                            textView.setText(String.format(Locale.getDefault(), "%.1f°", Float.valueOf(degrees)));
                        }
                    }
                }
                uCropActivity.v_3.setImageToWrapCropBounds(true);
                return;
            case 2:
                GestureCropImageView gestureCropImageView2 = uCropActivity.v_3;
                // Each tap adds 90 degrees on top of any free rotation, so a readout of 12.5
                // becomes 102.5.
                float angle2 = 90;
                float centerX2 = gestureCropImageView2.s.centerX();
                RectF rectF2 = gestureCropImageView2.s;
                float centerY2 = rectF2.centerY();
                if (angle2 != 0.0f) {
                    Matrix matrix2 = gestureCropImageView2.e;
                    matrix2.postRotate(angle2, centerX2, centerY2);
                    gestureCropImageView2.setImageMatrix(matrix2);
                    e_2 listener2 = gestureCropImageView2.h;
                    if (listener2 != null) {
                        float[] values2 = gestureCropImageView2.d;
                        matrix2.getValues(values2);
                        double skewX2 = (double) values2[1];
                        matrix2.getValues(values2);
                        float degrees2 = (float) (-Math.toDegrees(Math.atan2(skewX2, (double) values2[0])));
                        CropControls cropControls2 = (CropControls) listener2;
                        TextView textView2 = ((UCropActivity) cropControls2.target).E;
                        if (textView2 != null) {
                            textView2.setText(String.format(Locale.getDefault(), "%.1f°", Float.valueOf(degrees2)));
                        }
                    }
                }
                uCropActivity.v_3.setImageToWrapCropBounds(true);
                return;
            default:
                // Tapping an item that is already selected does nothing; otherwise the view id
                // goes to w.
                if (!view.isSelected()) {
                    Bitmap.CompressFormat compressFormat = UCropActivity.N;
                    uCropActivity.w(view.getId());
                    return;
                }
                return;
        }
    }
}
