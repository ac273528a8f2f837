package androidx.camera.core.imagecapture;

import androidx.camera.core.impl.ImageReaderProxy;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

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
        switch (this.b) {
            case 0:
                return RequestWithCallback.a((RequestWithCallback) this.c, completer);
            default:
                return RequestWithCallback.b((RequestWithCallback) this.c, completer);
        }
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        CaptureNode.a((CaptureNode) this.c, imageReaderProxy);
    }
}
