// Stand-in for a merged Runnable of the ixrevan KYC SDK (com.ixrevan.sns, vendor AAR, not served); only the
// constructor app.tasks.DispatchRunnable uses. Running it does nothing here.
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

public final class e_2 implements Runnable {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
