/*
 * Packs one deferred action into a Runnable: kind picks the branch of run(), and target, arg,
 * extra and time carry whatever that branch casts them to. Branches take a session replay
 * snapshot, set up a background Flutter engine and method channel for messaging callbacks, call
 * CameraX internals through LibraryInternals, queue a surface-list timeout check on an executor,
 * or forward a key event to a KeyEventDispatcher. Branches share no state, and each run only reads
 * the fields fixed at construction.
 */
package app.dispatch;

import A9.n_2;

import keys.EventWrapper;

import input.KeyEventDispatcher;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.camera.core.CameraX;
import androidx.camera.core.FocusMeteringAction;

import app.identity.LibraryInternals;

import io.flutter.view.FlutterCallbackInformation;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundTask implements Runnable {

    // Selects what run() does: 0 = snapshot, 1 = background engine start, 2 = focus and metering,
    // 3 and 4 = camera futures, other = key event
    public final int kind;

    /**
     * What target, arg, extra and time hold depends on kind; run() casts them to the types its
     * case expects, so a task built with the wrong kind throws ClassCastException when run.
     */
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
     * Sets the same fields as the other constructor; only the positions of time and extra in the
     * parameter list differ.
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
        switch (this.kind) {
            case 0: {
                n_2 replayController = (n_2) this.target;
                View view = (View) this.arg;
                Window window = (Window) this.extra;
                long now = this.time;
                try {
                    // The view and window reach n_2.c only as weak references, so this task does
                    // not keep them reachable; any Throwable from the snapshot, errors included,
                    // is reported through c.r.a and swallowed.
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
                // The AtomicBoolean in c gates the setup: when it is already true the task does
                // nothing, and this branch only reads it, never sets it.
                if (!((AtomicBoolean) backgroundExecutor.c).get()) {
                    X7.c argsHolder = (X7.c) this.extra;
                    // Without an args holder the engine object gets null instead of an argument
                    // array; with one, the HashSet is copied to a String[] in the set's iteration
                    // order.
                    if (argsHolder != null) {
                        HashSet hashSet = argsHolder.a;
                        Log.i("FLTFireBGExecutor", "Creating background FlutterEngine instance, with args: " + Arrays.toString((String[]) hashSet.toArray(new String[hashSet.size()])));
                        HashSet hashSet2 = argsHolder.a;
                        backgroundExecutor.e = new mc.b(L5.t0_2.a, (String[]) hashSet2.toArray(new String[hashSet2.size()]));
                    } else {
                        Log.i("FLTFireBGExecutor", "Creating background FlutterEngine instance.");
                        backgroundExecutor.e = new mc.b(L5.t0_2.a, null);
                    }
                    // Here time is a callback handle, not a timestamp; an unknown handle yields
                    // null and the branch stops after logging.
                    FlutterCallbackInformation flutterCallbackInformationLookupCallbackInformation = FlutterCallbackInformation.lookupCallbackInformation(this.time);
                    if (flutterCallbackInformationLookupCallbackInformation == null) {
                        Log.e("FLTFireBGExecutor", "Failed to find registered callback");
                        return;
                    }
                    V7.p_2 binaryMessenger = ((mc.b) backgroundExecutor.e).c;
                    // The channel is built on the new object's messenger, kept in d and given the
                    // executor through b before binaryMessenger.h receives a task built from the
                    // assets, the message string and the callback information.
                    vc.q_2 methodChannel = new vc.q_2(binaryMessenger, "plugins.flutter.io/firebase_messaging_background");
                    backgroundExecutor.d = methodChannel;
                    methodChannel.b(backgroundExecutor);
                    binaryMessenger.h(new io.flutter.plugins.imagepicker.i_2(assets, string, flutterCallbackInformationLookupCallbackInformation, 15));
                    return;
                }
                return;
            }
            // arg must be the Completer and extra the FocusMeteringAction, matching the order of
            // the parameter types passed alongside.
            case 2: {
                // The camera2 focus-and-metering start: the library's own step, which this CameraX
                // release keeps package-private. Here time is the focus timeout delay in ms.
                LibraryInternals.invoke(LibraryInternals.type("androidx.camera.camera2.internal.FocusMeteringControl"), "startFocusAndMeteringInternal", this.target,
                        new Class<?>[]{androidx.concurrent.futures.CallbackToFutureAdapter.Completer.class, FocusMeteringAction.class, long.class}, this.arg, this.extra, this.time);
                return;
            }
            // The five values after the types array line up with its five parameter types, so arg
            // must be an Executor and extra a Completer.
            case 3: {
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer4 = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) this.extra;
                // CameraX's initialization retry from its start time; this release also takes the
                // attempt number (1 here: the task keeps none) and the application context.
                LibraryInternals.invoke(CameraX.class, "initAndRetryRecursively", this.target, new Class<?>[]{Executor.class, long.class, int.class, Context.class, androidx.concurrent.futures.CallbackToFutureAdapter.Completer.class},
                        (Executor) this.arg, this.time, 1, L5.t0_2.a, completer4);
                return;
            }
            case 4: {
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer5 = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) this.extra;
                // In case 4 the executor comes from target, not arg: the surface list's timeout
                // fails the completer and cancels the list when it has not completed by then.
                com.google.common.util.concurrent.ListenableFuture surfaces = (com.google.common.util.concurrent.ListenableFuture) this.arg;
                ((Executor) this.target).execute(() -> {
                    // The check runs whenever the executor reaches it; time only appears in the
                    // message. setException comes before cancel(true), which may interrupt work
                    // still running on the surface list.
                    if (!surfaces.isDone()) {
                        completer5.setException(new TimeoutException("Cannot complete surfaceList within " + this.time));
                        surfaces.cancel(true);
                    }
                });
                return;
            }
            default: {
                KeyEventDispatcher keyEventDispatcher = (KeyEventDispatcher) this.target;
                keyEventDispatcher.getClass();
                EventWrapper eventWrapper = (EventWrapper) this.arg;
                // time is narrowed to int for dispatchKey's third parameter, so only values within
                // int range pass through unchanged.
                keyEventDispatcher.dispatchKey(false, eventWrapper.keyCode, (int) this.time, ((KeyEvent) this.extra).getEventTime());
                return;
            }
        }
    }
}
