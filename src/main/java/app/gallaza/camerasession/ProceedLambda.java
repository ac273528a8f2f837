/*
 * Kotlin no-argument callback bound to a CameraSessionFragment. With kind 0 it publishes a retake
 * SessionEvent carrying the session data and then retakes. With any other kind it posts a
 * FragmentRunnable (kind 11) on the fragment's main handler after 250 ms.
 */
package app.gallaza.camerasession;

import kotlin.Unit;

import android.os.Handler;

import app.callbacks.FragmentRunnable;

import app.gallaza.event.SessionEvent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProceedLambda extends Lambda implements Function0 {
    public final int kind;
    public final CameraSessionFragment cst;

    public ProceedLambda(CameraSessionFragment cst, int kind) {
        super(0);
        this.kind = kind;
        this.cst = cst;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0: {
                // LiveData.setValue notifies active observers synchronously, so they see the
                // retake event before retake() runs.
                cst.mainViewModel.retakeEvent.liveData.setValue(new SessionEvent(cst.sessionInfo.getData()));
                cst.retake();
                break;
            }
            default: {
                Handler handler = cst.mainHandler;
                FragmentRunnable runnable = new FragmentRunnable(cst, 11);
                handler.postDelayed(runnable, 250L);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
