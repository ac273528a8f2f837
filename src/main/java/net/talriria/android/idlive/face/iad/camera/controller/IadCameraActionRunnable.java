/*
 * Wraps an IadCameraController and a task code so that the controller's static tasks can be queued
 * as a Runnable. Code 0 takes a photo, and any other code opens the camera.
 */
package net.talriria.android.idlive.face.iad.camera.controller;

public final class IadCameraActionRunnable implements java.lang.Runnable {
    public final int action;
    public final IadCameraController controller;

    public IadCameraActionRunnable(IadCameraController c, int action) {
        this.action = action;
        controller = c;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                IadCameraController.takePhotoTask(controller);
                return;
            default:
                IadCameraController.openCameraTask(controller);
                return;
        }
    }
}
