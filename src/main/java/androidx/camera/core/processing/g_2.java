package androidx.camera.core.processing;

import app.identity.LibraryInternals;

/**
 * Runs one of three SurfaceEdge calls on c; every value other than 0 and 1 runs the default one.
 */
public final class g_2 implements Runnable {

    // Selects which action run() performs.
    public final int b;
    public final SurfaceEdge c;

    public g_2(SurfaceEdge surfaceEdge, int i) {
        this.b = i;
        this.c = surfaceEdge;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            // CameraX 1.5.3's surface-request lambdas: 0 the request's invalidation callback (posts
            // the check to the main thread), 1 that check (invalidates the edge unless closed).
            case 0:
                LibraryInternals.invoke(SurfaceEdge.class, "lambda$createSurfaceRequest$1", this.c, new Class<?>[0]);
                return;
            case 1:
                LibraryInternals.invoke(SurfaceEdge.class, "lambda$createSurfaceRequest$0", this.c, new Class<?>[0]);
                return;
            // The provider's termination: the edge's settable surface is closed (1.5.3 hands
            // settableSurface::close to setProvider).
            default:
                ((SurfaceEdge.SettableSurface) LibraryInternals.readField(SurfaceEdge.class, "mSettableSurface", this.c)).close();
                return;
        }
    }
}
