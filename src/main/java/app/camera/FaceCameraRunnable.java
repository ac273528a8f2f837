package app.camera;

/**
 * A face-camera step posted for later on the fragment's main handler; the mode picks it. 1 binds
 * the camera (once the permission is granted and the camera view is open), 5 releases the bound
 * camera once the captured photo is being processed.
 */
public final class FaceCameraRunnable implements Runnable {
    public final FaceCameraFragment fragment;
    public final int mode;

    public FaceCameraRunnable(FaceCameraFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The fragment may have lost its activity while the step waited.
        if (this.fragment.getActivity() == null) {
            return;
        }
        switch (this.mode) {
            case 1:
                this.fragment.bindCamera();
                return;
            case 5:
                this.fragment.unbindCamera();
                return;
            default:
                throw new IllegalStateException("No face camera step of mode " + this.mode);
        }
    }
}
