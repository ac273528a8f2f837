/*
 * Runnable carrying one of four deferred jobs, chosen by kind, with untyped target and arg fields
 * and a long time. Touch events from TouchEventInterceptor arrive as kind 0 and are recorded as
 * touch start or end on the replay controller; kind 1 keeps a process-wide session record in
 * SessionState, starting, reporting or extending it from the gap since the last event; kind 2
 * forwards to a surface-list timeout; the default dispatches a pipeline event to a camera
 * controller's state holder.
 */
package app.dispatch;

import A9.n_2;

import app.session.SessionHelper;
import app.session.SessionInfo;
import app.session.SessionState;

import app.audio.AudioConstants;

import app.config.RemoteConfig;
import app.config.RemoteConfigStore;

import app.camera.CameraBinder;
import app.camera.CameraController;

import app.gallaza.ui.CameraTask;

import app.appinfo.AppInfoProvider;

import app.callback.CallbackEvent;

import app.pipeline.CameraRequest;
import app.pipeline.CameraStateHolder;
import app.pipeline.PipelineEvent;

import com.brimelio.internal.replay.RRMouseInteraction;

import android.content.Context;
import android.view.MotionEvent;


public final class ReplayTask implements Runnable {

    // Selects what run() does: 0 = touch replay, 1 = session tracking, 2 = surface future, other = player event
    public final int kind;

    public final Object target;
    public final Object arg;
    public final long time;

    /**
     * Always kind 1: time holds the event time, target the string and arg the context.
     */
    public ReplayTask(long j, String str, Context context) {
        this.kind = 1;
        this.time = j;
        this.target = str;
        this.arg = context;
    }

    public ReplayTask(Object target, Object arg, long time, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.time = time;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                n_2 replayController = (n_2) this.target;
                MotionEvent motionEvent = (MotionEvent) this.arg;
                long now = this.time;
                try {
                    if (replayController.j) {
                        // Masking with 255 drops the pointer-index bits; only action 0 (down) and
                        // 1 (up) are recorded, and every other action, like every event while j is
                        // false, is skipped.
                        switch (motionEvent.getAction() & 255) {
                            case 0:
                                replayController.j(now, motionEvent, RRMouseInteraction.TouchStart);
                                break;
                            case 1:
                                replayController.j(now, motionEvent, RRMouseInteraction.TouchEnd);
                                break;
                        }
                    }
                } catch (Throwable th) {
                    // If reporting the failure throws too, the event is recycled before
                    // rethrowing, so recycle runs on every path.
                    try {
                        replayController.c.r.a("Executor#OnTouchEventListener " + motionEvent + " failed: " + th + ".");
                    } catch (Throwable th2) {
                        motionEvent.recycle();
                        throw th2;
                    }
                }
                motionEvent.recycle();
                return;
            }
            case 1: {
                long j = this.time;
                String str = (String) this.target;
                Context context = (Context) this.arg;
                Object obj = null;
                SessionInfo sessionInfo = SessionState.sessionInfo;

                if (sessionInfo == null) {
                    obj = null;
                } else {
                    // obj is the previous event time; a session whose lastTime is null skips the
                    // gap checks and only gets the updates below.
                    obj = (Long) sessionInfo.lastTime;
                }

                // A new session starts once the gap exceeds the configured timeout (60 s by default)
                if (SessionState.sessionInfo == null) {
                    SessionState.sessionInfo = new SessionInfo(Long.valueOf(j), null);
                    SessionHelper.start(context, str, SessionState.config);
                } else if (obj != null) {
                    // Example with the default 60 s: last 10,000 and j 75,000 give a 65,000 ms
                    // gap, over 60,000, so the old session is reported and a new one started; j
                    // 12,500 gives 2,500 and only bumps eventCount; a gap of 1,000 or less changes
                    // nothing here.
                    long jLongValue = j - ((Long) obj).longValue();

                    String str2 = SessionState.sessionKey;
                    RemoteConfigStore remoteConfigStore = RemoteConfigStore.instance;
                    RemoteConfig config = RemoteConfigStore.getConfig(AppInfoProvider.getAppId());

                    // A config whose timeoutSeconds is 0 makes any positive gap start a new
                    // session.
                    int i = 60;
                    if (config != null) {
                        i = config.timeoutSeconds;
                    }

                    if (jLongValue > i * 1000) {
                        // The old session is reported before start runs and before it is replaced,
                        // so report still sees its counts.
                        SessionHelper.report(str, SessionState.sessionInfo, SessionState.config);
                        SessionHelper.start(context, str, SessionState.config);
                        SessionState.sessionInfo = new SessionInfo(Long.valueOf(j), null);
                    } else if (jLongValue > 1000) {
                        SessionInfo sessionInfo2 = SessionState.sessionInfo;
                        if (sessionInfo2 != null) {
                            sessionInfo2.eventCount++;
                        }
                    }
                }

                // lastTime and flush run on every path, a new session included.
                SessionInfo sessionInfo3 = SessionState.sessionInfo;
                if (sessionInfo3 != null) {
                    sessionInfo3.lastTime = j;
                }

                SessionInfo sessionInfo4 = SessionState.sessionInfo;
                if (sessionInfo4 != null) {
                    sessionInfo4.flush();
                }
                return;
            }
            case 2: {
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) this.arg;
                long j2 = this.time;
                // Forwards its fields unchanged; target must be a ListenableFuture and arg a Completer.
                SurfaceListTimeout.c((com.google.common.util.concurrent.ListenableFuture) this.target, completer, j2);
                return;
            }
            default: {
                // getClass() only fails fast on a null task. The pipeline event carries the
                // current request, arg and time; the extra CallbackEvent is posted only when
                // pendingTarget is the same object as arg, compared by identity.
                CameraTask task = (CameraTask) this.target;
                task.getClass();
                int value = AudioConstants.value;
                CameraBinder cameraBinder = (CameraBinder) task.binder;
                CameraController cameraController = cameraBinder.controller;
                CameraStateHolder stateHolder = cameraController.stateHolder;
                Object target = this.arg;

                CameraRequest currentRequest = stateHolder.getCurrentRequest();
                PipelineEvent event = new PipelineEvent(currentRequest, target, this.time);
                stateHolder.dispatch(currentRequest, 26, event);
                if (cameraController.pendingTarget == target) {
                    CallbackEvent callbackEvent = new CallbackEvent(21);
                    cameraController.eventHandler.post(26, callbackEvent);
                }
                return;
            }
        }
    }
}
