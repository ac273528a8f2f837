package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

/**
 * Runs one step on c; c's type must match the chosen action, and every value above 4 reaches
 * SurfaceProcessorNode.c.
 */
public final class k_2 implements Runnable {

    // Selects which action run() performs.
    public final int b;
    public final Object c;

    public k_2(Object target, int i) {
        this.b = i;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                ((SurfaceEdge.SettableSurface) this.c).decrementUseCount();
                return;
            case 1:
                DefaultSurfaceProcessor.e((Completer) this.c);
                return;
            case 2:
                ((SurfaceOutput) this.c).close();
                return;
            // Tells the requester that no surface will be provided for this request.
            case 3:
                ((SurfaceRequest) this.c).willNotProvideSurface();
                return;
            case 4:
                DefaultSurfaceProcessor.h((DefaultSurfaceProcessor) this.c);
                return;
            default:
                SurfaceProcessorNode.c((SurfaceProcessorNode) this.c);
                return;
        }
    }
}
