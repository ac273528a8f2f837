package touch;

import android.view.MotionEvent;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.view.PreviewView;

import app.camera.ui.CameraFragment;

/**
 * Touches on a camera preview, chosen by kind; kind 1: a tap on the document camera's preview
 * focuses and meters at the tapped point.
 */
public final class PreviewTouchListener implements View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public PreviewTouchListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1: {
                CameraFragment fragment = (CameraFragment) owner;
                // Only the lift of a tap focuses; the press and moves are taken but do nothing.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                Camera camera = fragment.getCamera();
                CameraControl cameraControl = camera != null ? camera.getCameraControl() : null;
                PreviewView previewView = fragment.previewView;
                if (cameraControl == null || previewView == null) {
                    return false;
                }
                MeteringPoint point = previewView.getMeteringPointFactory().createPoint(event.getX(), event.getY());
                cameraControl.startFocusAndMetering(new FocusMeteringAction.Builder(point).build());
                view.performClick();
                return true;
            }
            default:
                throw new IllegalStateException("No touch action " + kind);
        }
    }
}
