/*
 * Carries an exception to a BaseFaceDetectionCameraController handler, to be delivered on
 * whichever thread runs it. Action 0 posts the exception as a detection error.
 */
package net.talriria.android.idlive.face.camera.detection.controller;

public final class FaceDetectionErrorRunnable implements java.lang.Runnable {
    public final int action;
    public final BaseFaceDetectionCameraController controller;
    public final Exception exception;

    public FaceDetectionErrorRunnable(BaseFaceDetectionCameraController c, Exception e,
                                      int action) {
        this.action = action;
        controller = c;
        exception = e;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                BaseFaceDetectionCameraController.runPostDetectionError(controller, exception);
                return;
            // Every code other than 0 posts the exception as a camera error.
            default:
                BaseFaceDetectionCameraController.runPostCameraError(controller, exception);
                return;
        }
    }
}
