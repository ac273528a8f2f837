package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import app.identity.LibraryInternals;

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
            // Fails a snapshot whose renderer is not ready (1.5.3's lambda$snapshot$7).
            case 1:
                LibraryInternals.invoke(DefaultSurfaceProcessor.class, "lambda$snapshot$7", null, new Class<?>[]{Completer.class}, (Completer) this.c);
                return;
            case 2:
                ((SurfaceOutput) this.c).close();
                return;
            // Tells the requester that no surface will be provided for this request.
            case 3:
                ((SurfaceRequest) this.c).willNotProvideSurface();
                return;
            // 4: the processor's release on its GL thread (1.5.3's lambda$release$5); the default:
            // the node's release of its output edges on the main thread (lambda$release$2).
            case 4:
                LibraryInternals.invoke(DefaultSurfaceProcessor.class, "lambda$release$5", (DefaultSurfaceProcessor) this.c, new Class<?>[0]);
                return;
            default:
                LibraryInternals.invoke(SurfaceProcessorNode.class, "lambda$release$2", (SurfaceProcessorNode) this.c, new Class<?>[0]);
                return;
        }
    }
}
