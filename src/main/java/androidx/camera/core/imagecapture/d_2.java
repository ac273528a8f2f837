/*
 * Packs one deferred image-capture step into a Runnable so it can be posted to an executor. The
 * constructor stores a step number, a target and one argument. run() casts both objects to the
 * types that step expects and calls the matching private method of ProcessingNode,
 * TakePictureManagerImpl or TakePictureRequest through LibraryInternals. Any step number outside 0
 * to 6 runs the request's error step. A target or argument of the wrong type fails with
 * ClassCastException only when run() is reached, not at construction.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import app.identity.LibraryInternals;

public final class d_2 implements Runnable {

    // Selects which action run() performs.
    public final int b;
    /**
     * The object the step acts on; for steps 0 to 2 it is the request, because those methods are
     * static and get a null receiver.
     */
    public final Object c;
    /**
     * The single argument the step receives; its type must match the case chosen by b.
     */
    public final Object d;

    public d_2(Object target, Object argument, int i) {
        this.b = i;
        this.c = target;
        this.d = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The steps are CameraX 1.5.3's private lambda bodies, called by their compiled names.
        switch (this.b) {
            case 0:
                // With no receiver for a static method, null goes in as the target and the request
                // travels as the first argument instead.
                LibraryInternals.invoke(ProcessingNode.class, "lambda$sendError$7", null, new Class<?>[]{ProcessingRequest.class, ImageCaptureException.class}, (ProcessingRequest) this.c, (ImageCaptureException) this.d);
                return;
            case 1:
                LibraryInternals.invoke(ProcessingNode.class, "lambda$processInputPacket$4", null, new Class<?>[]{ProcessingRequest.class, ImageProxy.class}, (ProcessingRequest) this.c, (ImageProxy) this.d);
                return;
            case 2:
                LibraryInternals.invoke(ProcessingNode.class, "lambda$processInputPacket$5", null, new Class<?>[]{ProcessingRequest.class, ImageCapture.OutputFileResults.class}, (ProcessingRequest) this.c, (ImageCapture.OutputFileResults) this.d);
                return;
            case 3:
                LibraryInternals.invoke(ProcessingNode.class, "lambda$transform$0", (ProcessingNode) this.c, new Class<?>[]{ProcessingNode.InputPacket.class}, (ProcessingNode.InputPacket) this.d);
                return;
            case 4:
                LibraryInternals.invoke(TakePictureManagerImpl.class, "lambda$trackCurrentRequests$1", (TakePictureManagerImpl) this.c, new Class<?>[]{RequestWithCallback.class}, (RequestWithCallback) this.d);
                return;
            case 5:
                LibraryInternals.invoke(TakePictureRequest.class, "lambda$onResult$2", (TakePictureRequest) this.c, new Class<?>[]{ImageProxy.class}, (ImageProxy) this.d);
                return;
            case 6:
                LibraryInternals.invoke(TakePictureRequest.class, "lambda$onResult$1", (TakePictureRequest) this.c, new Class<?>[]{ImageCapture.OutputFileResults.class}, (ImageCapture.OutputFileResults) this.d);
                return;
            default:
                LibraryInternals.invoke(TakePictureRequest.class, "lambda$onError$0", (TakePictureRequest) this.c, new Class<?>[]{ImageCaptureException.class}, (ImageCaptureException) this.d);
                return;
        }
    }
}
