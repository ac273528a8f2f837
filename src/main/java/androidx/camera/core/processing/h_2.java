/*
 * Defers one of two operations on a DeferrableSurface to whichever executor runs it: step 0 closes
 * the surface, and every other step number decrements its use count.
 */
package androidx.camera.core.processing;

import androidx.camera.core.impl.DeferrableSurface;

public final class h_2 implements Runnable {

    // Selects which action run() performs.
    public final int b;
    public final DeferrableSurface c;

    public h_2(DeferrableSurface deferrableSurface, int i) {
        this.b = i;
        this.c = deferrableSurface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                this.c.close();
                return;
            default:
                this.c.decrementUseCount();
                return;
        }
    }
}
