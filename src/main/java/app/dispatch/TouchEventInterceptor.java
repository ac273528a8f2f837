/*
 * Sits in the touch dispatch chain for session replay: it reads a time from c.C.a(), lets the rest
 * of the chain handle the event, returns that result unchanged, then queues a kind 0 ReplayTask
 * with a copy of the event on the controller's scheduled executor.
 */
package app.dispatch;

import A9.n_2;

import android.view.MotionEvent;

import java.util.concurrent.ScheduledExecutorService;

public final class TouchEventInterceptor implements curtains.TouchEventInterceptor {
    public final n_2 replay;

    public TouchEventInterceptor(n_2 replay) {
        this.replay = replay;
    }

    @Override
    public final curtains.DispatchState intercept(MotionEvent motionEvent, final kotlin.jvm.functions.Function1 next) {
        n_2 replayController = this.replay;

        y9.b brimeLio = replayController.c;
        long now = brimeLio.C.a();

        curtains.DispatchState touchResult = null;

        try {
            // A downstream failure is logged and rethrown, so no replay task is queued for that
            // event.
            touchResult = (curtains.DispatchState) next.invoke(motionEvent);
        } catch (Throwable e) {
            brimeLio.r.a("TouchEventInterceptor " + motionEvent + " failed: " + e + ".");
            throw e;
        }

        // The replay task works on its own copy of the event; failures here are ignored
        try {
            motionEvent = MotionEvent.obtain(motionEvent);
            ((ScheduledExecutorService) replayController.g.getValue()).submit(new ReplayTask(replayController, motionEvent, now, 0));
        } catch (Throwable unused) {
        }
        return touchResult;
    }
}
