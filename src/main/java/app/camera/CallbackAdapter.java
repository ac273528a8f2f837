/*
 * Routes callbacks from Crashlytics setup, Play Services tasks, a camera controller and a
 * key-event JSON reply into the target the adapter was built with. Each instance holds only its
 * fixed kind and target, so a kind paired with the wrong target type shows up as a
 * ClassCastException when a branch casts. Methods a, b and onCameraError ignore kind and cast
 * target unconditionally, so they only work on adapters made for those targets.
 */
package app.camera;

import E.p0_2;
import com.google.android.gms.tasks.Tasks;
import V7.w_2;
import android.util.Log;
import java.io.File;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import net.talriria.android.idlive.face.camera.controller.OnCameraErrorListener;
import org.json.JSONException;
import org.json.JSONObject;
import v.l1_2;

/**
 * One adapter for several callback interfaces; kind selects the branch in l and then, and target is
 * cast to the type that branch expects. The no-argument constructor uses kind 9 with vg.b.d.
 */
public final class CallbackAdapter implements OnCameraErrorListener, O7.a_2, com.google.android.gms.tasks.Continuation, vc.c {
    public final int kind;
    public final Object target;

    public CallbackAdapter() {
        this.kind = 9;
        vg.b component = vg.b.d;
        this.target = component;
    }

    @Override
    public void a(Object obj) {
        // Defaults to false, so a null message, or one whose handled field is missing or not a
        // boolean, is passed on as unhandled.
        boolean handled = false;
        if (obj != null) {
            try {
                handled = ((JSONObject) obj).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((B8.h_2) ((com.ixrevan.sns.internal.features.presentation.geo.h_2) this.target).c_3).q(handled);
    }

    /**
     * Calls r only when the controller's u field is set and its o session exists with m true;
     * otherwise nothing happens.
     */
    public void b() {
        x9.c controller = (x9.c) this.target;
        if (controller.u != null) {
            y9.b session = controller.o;
            if (session != null && session.m) {
                controller.r();
            }
        }
    }

    @Override // O7.a_2
    public void l(O7.b provider) {
        // Only kind 1 is special-cased here; every other kind, including those meant for then,
        // takes the subscriber-registration branch.
        switch (this.kind) {
            case 1:
                r7.a_2 crashlyticsWrapper = (r7.a_2) this.target;
                crashlyticsWrapper.getClass();
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                r7.a_2 nativeComponent = (r7.a_2) provider.get();
                crashlyticsWrapper.b.set(nativeComponent);
                return;
            default:
                w_2 settingsController = ((Y7.k_2) provider.get()).a().k;
                Set set = (Set) settingsController.f;
                r7.b it = (r7.b) this.target;
                // The subscriber is added to the set before the listener is attached, so it is
                // already in the set whenever that listener runs.
                set.add(it);
                com.google.android.gms.tasks.Task task = ((Z7.c) settingsController.c_3).b();
                p0_2 listener = new p0_2(settingsController, task, it, 9);
                // The listener is attached with addOnSuccessListener, so it runs only if the task
                // succeeds, on the executor held in field e; a failed task gets no handling here.
                task.addOnSuccessListener((Executor) settingsController.e, listener);
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                }
                return;
        }
    }

    @Override
    public void onCameraError(Exception exception) {
        ((CameraSessionFragment) this.target).handleCameraError(exception);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(com.google.android.gms.tasks.Task task) {
        // Any throwable from a branch, checked ones included, leaves then unchanged through rethrow.
        try {
            switch (this.kind) {
                // Returns true when the task succeeded, whether or not the report file could then
                // be deleted; a failed task logs its exception and returns false.
                case 4:
                    ((l1_2) this.target).getClass();
                    boolean enqueued;
                    if (task.isSuccessful()) {
                        u7.a_2 reportWithSettings = (u7.a_2) task.getResult();
                        r7.c logger = r7.c.a;
                        logger.c("Crashlytics report successfully enqueued to DataTransport: " + reportWithSettings.b);
                        File file = reportWithSettings.c;
                        if (file.delete()) {
                            logger.c("Deleted report file: " + file.getPath());
                        } else {
                            logger.g("Crashlytics could not delete report file: " + file.getPath(), null);
                        }
                        enqueued = true;
                    } else {
                        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                        enqueued = false;
                    }
                    return enqueued;
                case 5:
                    // Kind 5 ignores the task's outcome, counts the latch down once per completion
                    // and returns null.
                    CountDownLatch latch = (CountDownLatch) this.target;
                    latch.countDown();
                    return null;
                case 7:
                    // Kind 7 returns the task made by the callable; any other unlisted kind runs
                    // target as a Runnable and returns Tasks.forResult(null).
                    Callable callable = (Callable) this.target;
                    return (com.google.android.gms.tasks.Task) callable.call();
                default:
                    ((Runnable) this.target).run();
                    return Tasks.forResult(null);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Kind and target are stored as given without checking that they belong together; a mismatch
     * only surfaces when a method casts target.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows any throwable, including checked exceptions, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Declaring a RuntimeException return lets callers write throw rethrow(...) so the
        // compiler treats the path as ended; the method itself never returns.
        throw (T) thrown;
    }
}
