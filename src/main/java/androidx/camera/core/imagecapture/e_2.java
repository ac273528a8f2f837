package androidx.camera.core.imagecapture;

import androidx.camera.core.impl.ImageReaderProxy;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

import app.identity.LibraryInternals;

/**
 * One instance serves one role: attachCompleter() always casts c to RequestWithCallback, while
 * onImageAvailable() ignores b and always casts c to CaptureNode.
 */
public final class e_2 implements Resolver, ImageReaderProxy.OnImageAvailableListener {

    // Selects which action attachCompleter() performs.
    public final int b;
    public final Object c;

    public e_2(Object owner, int i) {
        this.b = i;
        this.c = owner;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(Completer completer) {
        // Every value other than 0 takes the second completer setup.
        // CameraX 1.5.3's constructor lambdas: 0 the capture future's, the other the request's
        // completion future's.
        switch (this.b) {
            case 0:
                return LibraryInternals.invoke(RequestWithCallback.class, "lambda$new$0", (RequestWithCallback) this.c, new Class<?>[]{Completer.class}, completer);
            default:
                return LibraryInternals.invoke(RequestWithCallback.class, "lambda$new$1", (RequestWithCallback) this.c, new Class<?>[]{Completer.class}, completer);
        }
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        // The capture reader's listener in 1.5.3: the latest image goes on, a failed acquire
        // fails the current request.
        LibraryInternals.invoke(CaptureNode.class, "lambda$setOnImageAvailableListener$2", (CaptureNode) this.c, new Class<?>[]{ImageReaderProxy.class}, imageReaderProxy);
    }
}
