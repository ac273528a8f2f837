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
    public final SingleBundlingNode b;

    public f_2(SingleBundlingNode singleBundlingNode, int i) {
        this.a = i;
        this.b = singleBundlingNode;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                SingleBundlingNode.b(this.b, (ImageProxy) obj);
                return;
            default:
                SingleBundlingNode.a(this.b, (ProcessingRequest) obj);
                return;
        }
    }
}
