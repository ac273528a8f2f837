package androidx.camera.core.processing;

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
            case 0:
                SurfaceEdge.b(this.c);
                return;
            case 1:
                SurfaceEdge.e(this.c);
                return;
            default:
                SurfaceEdge.c(this.c);
                return;
        }
    }
}
