package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

/**
 * Wraps one of eight static calls as a Runnable; any value of b outside 0 to 6 runs the default
 * branch.
 */
public final class d_2 implements Runnable {

    // Selects which action run() performs.
    public final int b;
    /**
     * c and d are cast only when run() executes, so types that do not match the chosen action fail
     * there with ClassCastException, not at construction.
     */
    public final Object c;
    public final Object d;

    public d_2(Object target, Object argument, int i) {
        this.b = i;
        this.c = target;
        this.d = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                ProcessingNode.e((ProcessingRequest) this.c, (ImageCaptureException) this.d);
                return;
            case 1:
                ProcessingNode.b((ProcessingRequest) this.c, (ImageProxy) this.d);
                return;
            case 2:
                ProcessingNode.c((ProcessingRequest) this.c, (ImageCapture.OutputFileResults) this.d);
                return;
            case 3:
                ProcessingNode.d((ProcessingNode) this.c, (ProcessingNode.InputPacket) this.d);
                return;
            case 4:
                TakePictureManager.b((TakePictureManager) this.c, (RequestWithCallback) this.d);
                return;
            case 5:
                TakePictureRequest.c((TakePictureRequest) this.c, (ImageProxy) this.d);
                return;
            case 6:
                TakePictureRequest.b((TakePictureRequest) this.c, (ImageCapture.OutputFileResults) this.d);
                return;
            default:
                TakePictureRequest.a((TakePictureRequest) this.c, (ImageCaptureException) this.d);
                return;
        }
    }
}
