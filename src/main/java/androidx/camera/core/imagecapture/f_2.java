package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageProxy;

import androidx.core.util.Consumer;

/**
 * Action 0 expects an ImageProxy and any other value a ProcessingRequest; the object passed to
 * accept() must match.
 */
public final class f_2 implements Consumer {

    // Selects which action accept() performs.
    public final int a;
    // CameraX 1.5.3 has no SingleBundlingNode: its CaptureNode holds the one current request and
    // matches each image with it (the request's tag-bundle stage id) before sending the pair on.
    public final CaptureNode b;

    public f_2(CaptureNode singleBundlingNode, int i) {
        this.a = i;
        this.b = singleBundlingNode;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                this.b.onImageProxyAvailable((ImageProxy) obj);
                return;
            default:
                this.b.onRequestAvailable((ProcessingRequest) obj);
                return;
        }
    }
}
