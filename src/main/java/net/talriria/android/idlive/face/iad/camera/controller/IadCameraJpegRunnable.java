/*
 * Pairs an IadCameraController with a Jpeg and a task code, so a captured image can be handed on
 * as a Runnable. Code 0 stores it as a valid selfie, and any other code sends it to the processor.
 */
package net.talriria.android.idlive.face.iad.camera.controller;

import net.talriria.android.idlive.face.camera.images.Jpeg;

public final class IadCameraJpegRunnable implements java.lang.Runnable {
    public final int action;
    public final IadCameraController controller;
    /**
     * The image is fixed at construction and used unchanged by either task.
     */
    public final Jpeg jpeg;

    public IadCameraJpegRunnable(IadCameraController c, Jpeg j, int action) {
        this.action = action;
        controller = c;
        jpeg = j;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                IadCameraController.storeValidSelfie(controller, jpeg);
                return;
            default:
                IadCameraController.sendPhotoToProcessor(controller, jpeg);
                return;
        }
    }
}
