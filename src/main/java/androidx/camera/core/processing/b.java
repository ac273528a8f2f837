package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of six static processor calls on c with d as argument; any value of b above 4 takes the
 * default branch.
 */
public final class b implements Runnable {

    // Selects which action run() performs.
    public final int b;
    /**
     * The casts happen only in run(), so c and d must match the selected action or the task throws
     * ClassCastException where it runs.
     */
    public final Object c;
    public final Object d;

    public b(Object target, Object argument, int i) {
        this.b = i;
        this.c = target;
        this.d = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                DefaultSurfaceProcessor.f((DefaultSurfaceProcessor) this.c, (DefaultSurfaceProcessor.PendingSnapshot) this.d);
                return;
            case 1:
                SurfaceOutputImpl.c((SurfaceOutputImpl) this.c, (AtomicReference) this.d);
                return;
            case 2:
                DefaultSurfaceProcessor.k((DefaultSurfaceProcessor) this.c, (SurfaceOutput) this.d);
                return;
            case 3:
                DefaultSurfaceProcessor.d((DefaultSurfaceProcessor) this.c, (SurfaceRequest) this.d);
                return;
            case 4:
                SurfaceProcessorWithExecutor.b((SurfaceProcessorWithExecutor) this.c, (SurfaceRequest) this.d);
                return;
            default:
                SurfaceProcessorWithExecutor.a((SurfaceProcessorWithExecutor) this.c, (SurfaceOutput) this.d);
                return;
        }
    }
}
