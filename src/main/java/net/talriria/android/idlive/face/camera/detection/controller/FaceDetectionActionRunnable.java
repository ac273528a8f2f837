/*
 * Packs a controller and an action code into one Runnable, so this single class can stand for ten
 * different controller tasks when posted to a thread or executor. When run, it maps the code to a
 * static method on BaseFaceDetectionCameraController and passes it the stored controller.
 */
package net.talriria.android.idlive.face.camera.detection.controller;

public final class FaceDetectionActionRunnable implements java.lang.Runnable {
    /**
     * Selects the task: codes 0 to 8 pick the matching cases below, and every other value,
     * negatives included, falls through to the selfie check.
     */
    public final int action;
    public final BaseFaceDetectionCameraController controller;

    public FaceDetectionActionRunnable(BaseFaceDetectionCameraController c, int action) {
        this.action = action;
        controller = c;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                BaseFaceDetectionCameraController.runTakePhotoWhenReady(controller);
                return;
            case 1:
                BaseFaceDetectionCameraController.runClearPreviewSurface(controller);
                return;
            case 2:
                BaseFaceDetectionCameraController.runReleaseCameraProvider(controller);
                return;
            case 3:
                BaseFaceDetectionCameraController.runStopPreview(controller);
                return;
            case 4:
                BaseFaceDetectionCameraController.runOpenCamera(controller);
                return;
            case 5:
                BaseFaceDetectionCameraController.runReleaseCameraObserver(controller);
                return;
            case 6:
                BaseFaceDetectionCameraController.runSyncCloseCamera(controller);
                return;
            case 7:
                BaseFaceDetectionCameraController.runStartPreview(controller);
                return;
            case 8:
                BaseFaceDetectionCameraController.runNotifyCameraOpened(controller);
                return;
            // Any code not listed above, such as 9 or -1, runs the selfie check instead of
            // throwing, so an unlisted code still runs a task.
            default:
                BaseFaceDetectionCameraController.runSelfieCheck(controller);
                return;
        }
    }
}
