package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.processing.Node;

import androidx.core.util.Consumer;

/**
 * Adapts a node method to Consumer; every value other than 0 and 1 takes the default branch.
 */
public final class a_2 implements Consumer {

    // Selects which action accept() performs.
    public final int a;
    /**
     * Must be a CaptureNode for actions 0 and 1 and a ProcessingNode otherwise, or accept() throws
     * ClassCastException.
     */
    public final Node b;

    public a_2(Node node, int i) {
        this.a = i;
        this.b = node;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                ((CaptureNode) this.b).onRequestAvailable((ProcessingRequest) obj);
                return;
            case 1:
                ((CaptureNode) this.b).sendCaptureError((ImageCaptureException) obj);
                return;
            default:
                ProcessingNode.a((ProcessingNode) this.b, (ProcessingNode.InputPacket) obj);
                return;
        }
    }
}
