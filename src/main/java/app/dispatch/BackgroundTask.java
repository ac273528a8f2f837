package app.dispatch;

import A9.n_2;

import keys.EventWrapper;

import input.KeyEventDispatcher;

import android.content.res.AssetManager;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Log;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.camera.core.CameraX;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.impl.DeferrableSurfaces;

import io.flutter.view.FlutterCallbackInformation;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runnable for unrelated jobs; how target, arg, extra and time are read depends on kind.
 */
public final class BackgroundTask implements Runnable {

    // Selects what run() does: 0 = snapshot, 1 = background engine start, 2 = focus and metering,
    // 3 and 4 = camera futures, other = key event
    public final int kind;

    public final Object target;
    public final Object arg;
    public final Object extra;
    public final long time;

    public BackgroundTask(Object target, Object arg, long time, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.time = time;
        this.extra = extra;
    }

    /**
     * Same fields as the other constructor, but time and extra swap places, so argument order at
     * the call site decides which field gets which.
     */
    public BackgroundTask(Object target, Object arg, Object extra, long time, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
        this.time = time;
    }

    @Override
    public final void run() {
        boolean isAf;
        switch (this.kind) {
            case 0: {
                n_2 replayController = (n_2) this.target;
                View view = (View) this.arg;
                Window window = (Window) this.extra;
                long now = this.time;
                // View and window are held weakly so a queued snapshot does not keep them alive;
                // failures are logged, not thrown.
                try {
                    n_2.c(replayController, new WeakReference(view), new WeakReference(window), now);
                    return;
                } catch (Throwable th) {
                    replayController.c.r.a("Session Replay generateSnapshot failed: " + th + ".");
                    return;
                }
            }
            case 1: {
                A0.c backgroundExecutor = (A0.c) this.target;
                backgroundExecutor.getClass();
                pc.d_2 remoteMessage = (pc.d_2) this.arg;
                String string = (String) remoteMessage.d.d;
                AssetManager assets = L5.t0_2.a.getAssets();
                // The engine is built only while flag c is false; otherwise the task does nothing.
                if (!((AtomicBoolean) backgroundExecutor.c).get()) {
                    X7.c argsHolder = (X7.c) this.extra;
                    if (argsHolder != null) {
                        HashSet hashSet = argsHolder.a;
                        Log.i("FLTFireBGExecutor", "Creating background FlutterEngine instance, with args: " + Arrays.toString((String[]) hashSet.toArray(new String[hashSet.size()])));
                        HashSet hashSet2 = argsHolder.a;
                        backgroundExecutor.e = new mc.b(L5.t0_2.a, (String[]) hashSet2.toArray(new String[hashSet2.size()]));
                    } else {
                        Log.i("FLTFireBGExecutor", "Creating background FlutterEngine instance.");
                        backgroundExecutor.e = new mc.b(L5.t0_2.a, null);
                    }
                    // Here time is a callback handle, not a timestamp. An unknown handle leaves
                    // engine e assigned but sets up no channel.
                    FlutterCallbackInformation flutterCallbackInformationLookupCallbackInformation = FlutterCallbackInformation.lookupCallbackInformation(this.time);
                    if (flutterCallbackInformationLookupCallbackInformation == null) {
                        Log.e("FLTFireBGExecutor", "Failed to find registered callback");
                        return;
                    }
                    V7.p_2 binaryMessenger = ((mc.b) backgroundExecutor.e).c;
                    vc.q_2 methodChannel = new vc.q_2(binaryMessenger, "plugins.flutter.io/firebase_messaging_background");
                    // The channel is stored and its handler set before the callback runs, so
                    // messages arriving during start-up already have a handler.
                    backgroundExecutor.d = methodChannel;
                    methodChannel.b(backgroundExecutor);
                    binaryMessenger.h(new io.flutter.plugins.imagepicker.i_2(assets, string, flutterCallbackInformationLookupCallbackInformation, 15));
                    return;
                }
                return;
            }
            case 2: {
                E.I0_2 cameraMeteringController = (E.I0_2) this.target;
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) this.arg;
                FocusMeteringAction focusMeteringAction = (FocusMeteringAction) this.extra;
                // An inactive camera fails only the new request; pending requests are left as they
                // are.
                if (!cameraMeteringController.d) {
                    completer.setException(new androidx.camera.core.CameraControl.OperationCanceledException("Camera is not active."));
                    return;
                }
                Rect sensorRect = cameraMeteringController.a.h.e.e();
                // Falls back to the sensor's own aspect ratio. Example: a 4000 by 3000 sensor
                // gives 4:3.
                Rational rational = cameraMeteringController.e;

                if (rational == null) {
                    Rect sensorRect2 = cameraMeteringController.a.h.e.e();
                    rational = new Rational(sensorRect2.width(), sensorRect2.height());
                }

                List<MeteringPoint> meteringPointsAf = focusMeteringAction.getMeteringPointsAf();
                // A missing max-regions value counts as 0. The last argument is 1 for AF, 2 for AE
                // and 4 for AWB.
                Integer num = (Integer) cameraMeteringController.a.d.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                List list = cameraMeteringController.c(meteringPointsAf, num == null ? 0 : num.intValue(), rational, sensorRect, 1);

                List<MeteringPoint> meteringPointsAe = focusMeteringAction.getMeteringPointsAe();
                Integer num2 = (Integer) cameraMeteringController.a.d.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                List list2 = cameraMeteringController.c(meteringPointsAe, num2 == null ? 0 : num2.intValue(), rational, sensorRect, 2);

                List<MeteringPoint> meteringPointsAwb = focusMeteringAction.getMeteringPointsAwb();
                Integer num3 = (Integer) cameraMeteringController.a.d.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                List list3 = cameraMeteringController.c(meteringPointsAwb, num3 == null ? 0 : num3.intValue(), rational, sensorRect, 4);

                // Fails only when no point of any kind is usable; a supported subset still goes
                // ahead.
                if (list.isEmpty() && list2.isEmpty() && list3.isEmpty()) {
                    completer.d(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                    return;
                }

                // The earlier request's callbacks are removed and its completers failed before the
                // new completer is stored, so earlier callers are not left pending.
                E.E0_2 focusCallback = cameraMeteringController.o;
                ((HashSet) cameraMeteringController.a.a.b).remove(focusCallback);

                androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer2 = cameraMeteringController.t;
                if (completer2 != null) {
                    completer2.setException(new androidx.camera.core.CameraControl.OperationCanceledException("Cancelled by another startFocusAndMetering()"));
                    cameraMeteringController.t = null;
                }

                E.D0_2 autoFocusRequest = cameraMeteringController.p;
                ((HashSet) cameraMeteringController.a.a.b).remove(autoFocusRequest);

                androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer3 = cameraMeteringController.u;
                if (completer3 != null) {
                    completer3.setException(new androidx.camera.core.CameraControl.OperationCanceledException("Cancelled by another startFocusAndMetering()"));
                    cameraMeteringController.u = null;
                }

                Future future = cameraMeteringController.i;
                if (future != null) {
                    future.cancel(true);
                    cameraMeteringController.i = null;
                }

                cameraMeteringController.t = completer;
                MeteringRectangle[] emptyRegions = E.I0_2.v;
                MeteringRectangle[] meteringRectangleArr = (MeteringRectangle[]) list.toArray(emptyRegions);
                MeteringRectangle[] meteringRectangleArr2 = (MeteringRectangle[]) list2.toArray(emptyRegions);
                MeteringRectangle[] meteringRectangleArr3 = (MeteringRectangle[]) list3.toArray(emptyRegions);

                E.I0_2 cameraMeteringController2 = cameraMeteringController;
                E.E0_2 focusCallback2 = cameraMeteringController2.o;
                ((HashSet) cameraMeteringController2.a.a.b).remove(focusCallback2);

                Future future2 = cameraMeteringController2.i;
                if (future2 != null) {
                    future2.cancel(true);
                    cameraMeteringController2.i = null;
                }

                // j holds the earlier request's timeout task; it is cancelled so it cannot act on
                // this request.
                Future future3 = cameraMeteringController2.j;
                if (future3 != null) {
                    future3.cancel(true);
                    cameraMeteringController2.j = null;
                }

                cameraMeteringController2.q = meteringRectangleArr;
                cameraMeteringController2.r = meteringRectangleArr2;
                cameraMeteringController2.s = meteringRectangleArr3;

                if (meteringRectangleArr.length > 0) {
                    isAf = true;
                } else {
                    isAf = false;
                }

                long now2;
                // e(true) runs only when there are AF regions; without them l starts out true.
                if (isAf) {
                    cameraMeteringController2.g = true;
                    cameraMeteringController2.l = false;
                    cameraMeteringController2.m = false;
                    now2 = cameraMeteringController2.a.j();
                    cameraMeteringController2.e(true);
                } else {
                    cameraMeteringController2.g = false;
                    cameraMeteringController2.l = true;
                    cameraMeteringController2.m = false;
                    now2 = cameraMeteringController2.a.j();
                }

                cameraMeteringController2.h = 0;
                boolean z1 = false;
                if (cameraMeteringController2.a.e(1) == 1) {
                    z1 = true;
                }
                // The new callback captures z1 and the time read from a.j() above.
                E.E0_2 focusCallback3 = new E.E0_2(cameraMeteringController2, z1, now2);
                cameraMeteringController2.o = focusCallback3;
                cameraMeteringController2.a.a(focusCallback3);

                // k increases by one for each request, and both scheduled tasks receive the new
                // value. Example: k 4 becomes 5.
                long j = cameraMeteringController2.k + 1;
                cameraMeteringController2.k = j;
                E.F0_2 focusTimeoutTask = new E.F0_2(0, j, cameraMeteringController2);
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                ScheduledExecutorService scheduledExecutorService = cameraMeteringController2.c;
                // Here time is the focus timeout delay in ms, not a timestamp.
                cameraMeteringController2.j = scheduledExecutorService.schedule(focusTimeoutTask, this.time, timeUnit);

                // Auto-cancel is scheduled only when enabled, after getAutoCancelDurationInMillis
                // ms.
                if (focusMeteringAction.isAutoCancelEnabled()) {
                    cameraMeteringController2.i = scheduledExecutorService.schedule(new E.F0_2(1, j, cameraMeteringController2), focusMeteringAction.getAutoCancelDurationInMillis(), timeUnit);
                    return;
                }
                return;
            }
            case 3: {
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer4 = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) this.extra;
                CameraX.e((CameraX) this.target, (Executor) this.arg, this.time, completer4);
                return;
            }
            case 4: {
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer5 = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) this.extra;
                // In case 4 the executor comes from target, not arg; both cases only forward their
                // fields.
                DeferrableSurfaces.b((Executor) this.target, (com.google.common.util.concurrent.ListenableFuture) this.arg, completer5, this.time);
                return;
            }
            default: {
                KeyEventDispatcher keyEventDispatcher = (KeyEventDispatcher) this.target;
                keyEventDispatcher.getClass();
                EventWrapper eventWrapper = (EventWrapper) this.arg;
                // arg must be an EventWrapper and extra a KeyEvent; this task's time is passed
                // along with the key event's own time.
                keyEventDispatcher.dispatchKey(false, eventWrapper.keyCode, (int) this.time, ((KeyEvent) this.extra).getEventTime());
                return;
            }
        }
    }
}
