package Q;

import app.camera.delay.FaceCaptureController;

/** A task the face camera posts on its main handler to run later; kind picks what it does. */
public final class b implements Runnable {
    public final Object target;
    public final int kind;

    public b(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                // The face stayed inside the oval for the whole wait: it now counts as reached.
                ((FaceCaptureController) target).faceOvalReached.set(true);
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
