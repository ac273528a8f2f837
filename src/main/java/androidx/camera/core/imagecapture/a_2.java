package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.processing.Node;

import app.identity.LibraryInternals;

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
                // CameraX 1.5.3 takes the error with the id of the request it fails: the node's
                // current request (with none there is nothing to fail).
                CaptureNode captureNode = (CaptureNode) this.b;
                if (captureNode.mCurrentRequest != null) {
                    captureNode.sendCaptureError(TakePictureManager.CaptureError.of(captureNode.mCurrentRequest.getRequestId(), (ImageCaptureException) obj));
                }
                return;
            default:
                // The input edge's listener (1.5.3's lambda$transform$1): an aborted request's image
                // is closed, any other packet is processed on the node's blocking executor.
                LibraryInternals.invoke(ProcessingNode.class, "lambda$transform$1", (ProcessingNode) this.b, new Class<?>[]{ProcessingNode.InputPacket.class}, (ProcessingNode.InputPacket) obj);
                return;
        }
    }
}
