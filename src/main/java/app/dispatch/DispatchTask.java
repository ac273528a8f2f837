/*
 * Runs one of many unrelated deferred jobs on whatever thread executes it, choosing the job by the
 * integer kind and reading its inputs from three untyped slots. Each branch of run casts target,
 * payload and extra to the types that job needs and then works on those objects directly. Several
 * branches finish a TaskCompletionSource, either with a result or with the exception they caught,
 * so the waiting caller always learns the outcome. Kinds 0 through 28 each have their own branch,
 * kind 27 hands off to the private file-info helper, and any other value falls to the default
 * branch, which logs personalization choices.
 */
package app.dispatch;

import firebasecore.AppInfoMessage;
import firebasecore.AppOptionsMessage;
import firebasecore.FirebaseAppRegistry;

import firebase.FirebaseApp;

import com.google.android.gms.tasks.TaskCompletionSource;

import media.CameraPreviewSize;
import media.CaptureHolder;
import media.StreamSpec;
import media.OutputConfig;

import app.liveness.observers.CameraSession;
import camera.CaptureCallbackSet;
import app.liveness.observers.ScheduledAction;
import app.liveness.observers.SdkController;

import camerasession.CameraSessionHelper;
import camerasession.SurfaceCallbackHolder;

import audio.AudioConstants;

import callbacks.ApiCallback;

import player.CameraBinder;
import player.CameraController;
import player.CaptureSessionHolder;
import player.DecoderEvaluation;
import player.SessionHolder;

import stats.CameraRequestCallback;
import stats.CameraStateHolder;
import stats.SectionItem;

import source.CameraConfig;
import source.CameraOutputHandler;

import requests.CameraCaptureRequest;

import drm.CaptureResult2;
import drm.CaptureResultListener;

import app.codec.CameraLibrary;

import kotlin.io.CloseableKt;
import androidx.core.util.Preconditions;
import com.google.android.gms.tasks.Tasks;

import collections.AttachmentSource;
import collections.ItemCollection;
import collections.ItemList;

import login.FragmentLifecycleHelper;
import login.Destination;
import login.LifecycleHelper;

import codec.CodecCallbackHost;
import codec.CodecHolder;
import codec.CodecInputState;
import codec.CodecSession;
import codec.CodecState;
import codec.EncodeError;
import codec.ExecutorRunnableTask;
import codec.ObserverRegistry;

import observable.ObserverCallback;

import runnables.ExecutorRunnable;

import app.core.MetadataEntry;
import app.core.PacketBuffer;
import app.core.PacketHolder;
import app.core.PacketWriter;
import app.core.SessionChannel;
import app.core.SessionController;
import app.core.SessionFlags;
import app.core.SessionState;

import shared.IntentHandler;
import shared.LogEntry;

import replay.DrawListenerHolder;
import replay.LogParser;
import replay.ProcessRunner;

import analytics.AnalyticsClient;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import crashlytics.CrashlyticsCollector;
import crashlytics.ResultMap;

import remoteconfig.RemoteConfigHelper;

import config.PersonalizationListener;
import config.RemoteConfigComponent;
import config.RemoteConfigData;

import signals.SignalsBuilder;

import customsignals.CustomSignals;

import messaging.MessagingPlugin;

import handlers.CallbackHandler;
import handlers.CaptureSource;

import audiosource.AudioRecordingState;
import audiosource.AudioSourceHolder;

import preview.SurfaceViewHolder;
import preview.SurfaceViewState;

import upload.DocumentCaptureFragment;

import androidx.core.content.ContextCompat;

import capture.CaptureViewModel;

import app.camera.ui.DocumentCameraFragment;

import app.gallaza.ui.GallazaViewModel;

import photo.CapturedBitmap;

import app.flow.BooleanEvent;

import holders.CallbackIndexHolder;

import personalization.ConfigContainer;
import personalization.Personalization;

import inject.LazyProvider;

import measurement.DefaultEventLogger;
import measurement.EventLogger;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.camera2.CameraCaptureSession;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.Threads;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.messaging.FirebaseMessaging;
import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.presentation.model.PhotoToCroppingType;
import com.brimelio.internal.replay.RRPluginEvent;
import com.brimelio.internal.replay.RRUtilsKt;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import io.sentry.SessionRelay;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.AbstractMap;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import sdk.ApiException;
import sdk.RequestError;
import sdk.RequestException;

import views.ViewUtils;

/**
 * Runs one of several deferred tasks; {@code kind} selects which one and how
 * {@code target}, {@code payload} and {@code extra} are interpreted.
 */
public final class DispatchTask implements Runnable {
    /**
     * Picks the branch in run. Values 0 through 28 have explicit cases, and every other value,
     * including negatives, runs the default personalization-logging branch.
     */
    public final int kind;

    /**
     * Usually the object the job acts on. run casts it without a check, so a value of the wrong
     * type for the chosen kind fails with ClassCastException only when the task runs.
     */
    public final Object target;
    /**
     * payload and extra carry the job's arguments, and their roles change per kind. For kind 1,
     * payload is the FirebaseApp and extra the completion source, while kind 3 uses payload for
     * the completion source and extra for the app.
     */
    public final Object payload;
    public final Object extra;

    /**
     * General constructor. Note the argument order: target, payload, extra, and kind last. Nothing
     * is validated here.
     */
    public DispatchTask(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Fixes kind to 19. The int argument is not stored. The message becomes payload and the cause
     * becomes extra, which run later wraps into an EncodeError for the target's onError.
     */
    public DispatchTask(CodecCallbackHost target, int ignored, String message, Throwable cause) {
        this.kind = 19;
        this.target = target;
        this.payload = message;
        this.extra = cause;
    }

    /**
     * Kind 27: target is the capture fragment, payload a Context that may be null, and extra the
     * document Uri. It shows a placeholder text, tries to replace it with the file's display name,
     * and then restyles the preview as a flat document card.
     */
    private final void updateFileInfo() {
        DocumentCaptureFragment fragment = (DocumentCaptureFragment) this.target;
        Uri uri = (Uri) this.extra;
        // Everything is skipped when the fragment is not added, because getString and its views
        // are not usable on a detached fragment.
        if (fragment.isAdded()) {
            TextView status = fragment.fileNameView;
            if (status != null) {
                status.setText(fragment.getString(R.string.finishingDocumentCropping));
            }
            // With a null context the name lookup and the PDF icon are skipped, but the layout and
            // state changes below still run.
            Context context = (Context) this.payload;
            if (context != null) {
                try {
                    // The null projection asks for all columns. A null cursor leaves displayName
                    // null, so the status text is then cleared instead of showing a name.
                    Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                    String displayName = null;
                    if (cursor != null) {
                        try {
                            // This is the display-name column of openable content. If the column
                            // is absent, getColumnIndex gives -1, and getString on an empty cursor
                            // or a bad index throws. Both cases land in the catch below.
                            int attr = cursor.getColumnIndex("_display_name");
                            cursor.moveToFirst();
                            displayName = cursor.getString(attr);
                        } finally {
                            // The cursor is closed even when reading the name throws, before the
                            // exception reaches the outer catch.
                            cursor.close();
                        }
                    }
                    TextView status1 = fragment.fileNameView;
                    if (status1 != null) {
                        status1.setText(displayName);
                    }
                } catch (Exception e) {
                    TextView status2 = fragment.fileNameView;
                    if (status2 != null) {
                        status2.setText(fragment.getString(R.string.finishingDocumentCropping));
                    }
                }
                ImageView resImage = fragment.previewImage;
                // previewImage is dereferenced without a null check here and again below, so these
                // views must exist whenever the fragment is added.
                resImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pdf_icon));
            }
            View view = fragment.previewImage;
            // getLayoutParams can return null before the view is attached, in which case no height
            // is set. The height is in pixels, not dp.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.height = 700;
            }
            CardView card = fragment.previewCard;
            card.setCardElevation(0.0f);
            View view1 = fragment.previewImage;
            // The modified params are set back so the view requests a new layout with the
            // 700-pixel height.
            view1.setLayoutParams(params);
            CardView card1 = fragment.previewCard;
            // A color of 0 is fully transparent, so together with zero elevation the card shows no
            // background or shadow.
            card1.setCardBackgroundColor(0);
            CaptureViewModel model = fragment.captureViewModel;
            // The view model state is cleared only after the preview has been restyled.
            model.clearState();
            View indicator = fragment.progressView;
            if (indicator != null) {
                // INVISIBLE hides the progress view but keeps its space in the layout, unlike
                // GONE.
                indicator.setVisibility(View.INVISIBLE);
            }
            ConstraintLayout layout = fragment.contentLayout;
            if (layout != null) {
                // The constraint layout is refreshed last so it lays out the resized preview and
                // hidden progress view.
                ViewUtils.refresh(layout);
            }
        }
    }

    @Override
    public final void run() {
        // Only kind 18 assigns this. It stays null unless that branch finds a shared view model on
        // the fragment.
        GallazaViewModel sharedModel = null;
        switch (this.kind) {
            case 0: {
                // Kind 0 detaches a draw listener from a view. It acts only when the view's tree
                // observer is alive and the view is attached to a window, and it returns quietly
                // in every other case.
                DrawListenerHolder holder = (DrawListenerHolder) this.payload;
                View view = (View) this.target;
                ViewTreeObserver vto = view.getViewTreeObserver();
                if (vto != null && vto.isAlive()) {
                    if (view.isAttachedToWindow()) {
                        try {
                            // The observer is fetched again rather than reusing vto, and the
                            // removal is wrapped so that any Throwable is logged through extra's
                            // logger instead of escaping run.
                            ViewTreeObserver vto2 = view.getViewTreeObserver();
                            if (vto2 != null) {
                                vto2.removeOnDrawListener(holder.onDrawListener);
                            }
                        } catch (Throwable th) {
                            ReplayIntegration integration = (ReplayIntegration) this.extra;
                            integration.config.logger.log("Removing the viewTreeObserver failed: " + th + ".");
                        }
                    }
                    return;
                }
                return;
            }
            case 1: {
                // Kind 1 builds an AppInfoMessage describing a FirebaseApp. Any exception,
                // including a null check failing or the awaited task failing, is delivered through
                // setException instead of being thrown.
                FirebaseApp app = (FirebaseApp) payload;
                TaskCompletionSource completer = (TaskCompletionSource) extra;
                HashMap cache = FirebaseAppRegistry.cache;
                try {
                    // checkNotDeleted runs before the name is read and again before the options
                    // are read, so a deleted app fails the task rather than reporting stale data.
                    app.checkNotDeleted();
                    String name = app.name;
                    app.checkNotDeleted();
                    AppOptionsMessage options = FirebaseAppRegistry.toOptionsMessage(app.options);
                    Boolean dataCollectionEnabled = app.isDataCollectionDefaultEnabled();
                    // Tasks.await blocks this thread until the plugin constants are ready and
                    // throws IllegalStateException on the main thread, so this kind must run on a
                    // background thread.
                    Map pluginConstants = (Map) Tasks.await(
                            FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(app));
                    AppInfoMessage message = new AppInfoMessage();
                    // The nonnull checks throw IllegalStateException, which the catch below turns
                    // into a failed task.
                    if (name == null) {
                        throw new IllegalStateException("Nonnull field \"name\" is null.");
                    }
                    message.name = name;
                    message.options = options;
                    message.isAutomaticDataCollectionEnabled = dataCollectionEnabled;
                    if (pluginConstants == null) {
                        throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
                    }
                    message.pluginConstants = pluginConstants;
                    completer.setResult(message);
                } catch (Exception e) {
                    completer.setException(e);
                }
                return;
            }
            case 2: {
                // Kind 2 runs target as an external command and turns each line it prints into a
                // console event sent through extra's client. It stops at end of output or when
                // runner.running is cleared.
                List<String> command = (List<String>) target;
                ProcessRunner runner = (ProcessRunner) payload;
                AnalyticsClient client = (AnalyticsClient) extra;
                Process process = null;
                try {
                    // Each list element becomes one argument of the process. No shell is involved,
                    // so quoting inside elements is not interpreted.
                    process = Runtime.getRuntime().exec(command.toArray(new String[0]));
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(process.getInputStream(), Charsets.UTF_8), 8192);
                    try {
                        // The flag is set before the loop. Another thread can clear it to end
                        // reading after the current line.
                        runner.running = true;
                        String line = null;
                        // Forwards each output line as a console event until the output ends or the runner stops
                        do {
                            try {
                                // line is reset before each read so that if readLine throws, line
                                // stays null, the loop condition fails and reading ends instead of
                                // spinning.
                                line = null;
                                line = reader.readLine();
                                AnalyticsClient runnerClient = runner.client;
                                // Lines are dropped when the runner has no active client, when
                                // they are empty, or when they contain "BrimeLio" or "StrictMode".
                                boolean skip = runnerClient == null || !runnerClient.isActive()
                                        || line == null || line.length() == 0
                                        || StringsKt.contains(line, "BrimeLio", false)
                                        || StringsKt.contains(line, "StrictMode", false);
                                if (!skip) {
                                    // A line the parser cannot understand yields null and produces
                                    // no event.
                                    LogEntry entry = new LogParser().parse(line);
                                    if (entry != null) {
                                        Map<String, Object> properties = new LinkedHashMap<>();
                                        // Properties keep insertion order, so level always comes
                                        // before payload in the event.
                                        properties.put("level", ((String) entry.level).toString());
                                        String tag = (String) entry.tag;
                                        // A missing tag becomes an empty string, so a message with
                                        // no tag is sent as ": message".
                                        String tagText = tag != null ? StringsKt.trim(tag).toString() : "";
                                        String messageText = "";
                                        String rawMessage = (String) entry.message;
                                        if (rawMessage != null) {
                                            messageText = StringsKt.trim(rawMessage).toString();
                                        }
                                        // The payload is a one-element list joining the trimmed
                                        // parts. For example, tag " Main " and message "started "
                                        // become "Main: started".
                                        properties.put("payload", Collections.singletonList(tagText + ": " + messageText));
                                        Calendar calendar = (GregorianCalendar) entry.timestamp;
                                        Date date;
                                        long time;
                                        // The parsed timestamp is preferred. Lines without one are
                                        // stamped with the runner's date provider instead.
                                        if (calendar != null && (date = calendar.getTime()) != null) {
                                            time = date.getTime();
                                        } else {
                                            time = runner.config.dateProvider.currentTimeMillis();
                                        }
                                        // The event is captured through the client passed in
                                        // extra. runner.client is only checked for activity above.
                                        RRUtilsKt.capture(Collections.singletonList(
                                                new RRPluginEvent("rrweb/console@1", properties, time)), client);
                                    }
                                }
                            } catch (Throwable ignored) {
                                // a line that cannot be forwarded is skipped
                            }
                        } while (line != null && runner.running);
                    } catch (Throwable t) {
                        // On an unexpected failure the reader is closed with the failure attached,
                        // and the rethrow is absorbed by the outer catch.
                        CloseableKt.closeFinally(reader, t);
                        throw t;
                    }
                    // On a normal finish the reader is closed with no pending exception.
                    CloseableKt.closeFinally(reader, null);
                } catch (Throwable t) {
                    // reading stops on failure; the process is destroyed below
                }
                // The process is destroyed whether reading ended normally, was stopped, or failed.
                // It stays null only if exec itself threw.
                if (process != null) {
                    process.destroy();
                }
                return;
            }
            case 3: {
                // Kind 3 reports the crash-collection flag. The result map gets the flag only for
                // the default app and is empty for any other app.
                TaskCompletionSource completer = (TaskCompletionSource) payload;
                FirebaseApp app = (FirebaseApp) extra;
                CrashlyticsCollector collector = (CrashlyticsCollector) target;
                try {
                    AbstractMap map = new ResultMap();
                    app.checkNotDeleted();
                    // "[DEFAULT]" is the name Firebase gives the default app. That is also the app
                    // FirebaseApp.getInstance below returns.
                    if (app.name.equals("[DEFAULT]")) {
                        map.put("isCrashlyticsCollectionEnabled",
                                CrashlyticsCollector.isCollectionEnabled(collector, FirebaseApp.getInstance()));
                    }
                    completer.setResult(map);
                } catch (Exception e) {
                    completer.setException(e);
                }
                return;
            }
            case 4: {
                // Kind 4 reports the default remote config as a map plus its parameters,
                // completing the task or failing it with the caught exception.
                FirebaseApp app = (FirebaseApp) payload;
                TaskCompletionSource completer = (TaskCompletionSource) extra;
                ((RemoteConfigHelper) target).getClass();
                try {
                    RemoteConfigData config = ((RemoteConfigComponent) app.get(RemoteConfigComponent.class)).getDefault();
                    HashMap map = RemoteConfigHelper.toMap(config);
                    // The map from toMap is copied before "parameters" is added, so the added
                    // entry goes only into the copy.
                    HashMap result = new HashMap<>(map);
                    result.put("parameters", RemoteConfigHelper.toParameterMap(config.getAll()));
                    completer.setResult(result);
                } catch (Exception e) {
                    completer.setException(e);
                }
                return;
            }
            case 5: {
                // Kind 5 turns target's entries into string custom signals, applies them through
                // config's executor, and then completes with a null result.
                Map<String, Object> map = (Map<String, Object>) target;
                RemoteConfigData config = (RemoteConfigData) payload;
                TaskCompletionSource completer = (TaskCompletionSource) extra;
                try {
                    SignalsBuilder builder = new SignalsBuilder();
                    builder.signals = new HashMap<>();
                    // Strings are kept as they are. Long and Integer become decimal text, for
                    // example 5 to "5", and Double uses Double.toString, for example 1.5 to "1.5".
                    // Null stays null, and any other type, such as Boolean, is left out of the
                    // signals.
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        Object value = entry.getValue();
                        if (value instanceof String) {
                            builder.signals.put(entry.getKey(), (String) value);
                        } else if (value instanceof Long) {
                            builder.signals.put(entry.getKey(), Long.toString((Long) value));
                        } else if (value instanceof Integer) {
                            builder.signals.put(entry.getKey(), Long.toString(((Integer) value).longValue()));
                        } else if (value instanceof Double) {
                            builder.signals.put(entry.getKey(), Double.toString((Double) value));
                        } else if (value == null) {
                            builder.signals.put(entry.getKey(), null);
                        }
                    }
                    CustomSignals signals = new CustomSignals(builder);
                    ApiCallback callback = new ApiCallback(config, signals, 6);
                    // The callback runs on config.executor, and await blocks until it finishes. A
                    // failure there is thrown from await and ends up in setException below.
                    Tasks.await(Tasks.call(config.executor, callback));
                    completer.setResult(null);
                } catch (Exception e) {
                    completer.setException(e);
                }
                return;
            }
            case 6: {
                // Kind 6 sets messaging auto-init from payload's "enabled" entry. A missing entry
                // throws NullPointerException and a non-Boolean value throws ClassCastException,
                // and both become a failed task.
                Map<String, Object> map = (Map<String, Object>) payload;
                TaskCompletionSource completer = (TaskCompletionSource) extra;
                try {
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    Object enabled = map.get("enabled");
                    Objects.requireNonNull(enabled);
                    messaging.setAutoInitEnabled((Boolean) enabled);
                    AbstractMap result = new ResultMap();
                    // The reported value is read back from the messaging instance, not copied from
                    // the input.
                    result.put("isAutoInitEnabled", messaging.autoInit.isEnabled());
                    completer.setResult(result);
                } catch (Exception e) {
                    completer.setException(e);
                }
                return;
            }
            case 7: {
                // Kind 7 registers a capture callback with its executor. The set and the executor
                // map are updated together so each registered callback has an executor.
                // Registering the same callback again keeps one set entry and replaces its
                // executor.
                CameraSession session = (CameraSession) target;
                CameraCaptureCallback callback = (CameraCaptureCallback) extra;
                CaptureCallbackSet callbackSet = session.captureCallbacks;
                HashSet<CameraCaptureCallback> hashSet = (HashSet<CameraCaptureCallback>) callbackSet.callbacks;
                hashSet.add(callback);
                ((ArrayMap<CameraCaptureCallback, Executor>) callbackSet.executors).put(callback, (Executor) payload);
                return;
            }
            case 8: {
                SurfaceCallbackHolder sessionHolder = (SurfaceCallbackHolder) target;
                // Kind 8 forwards the surface-prepared notification for the given capture session
                // and surface to the holder's callback.
                CameraSessionHelper.onSurfacePrepared(sessionHolder.callback, (CameraCaptureSession) payload, (Surface) extra);
                return;
            }
            case 9: {
                // Kind 9 replaces the tracker's queue with a copy of the listed items. head and
                // reading change only when the list is non-empty, so an empty list keeps the
                // previous head.
                CaptureSessionHolder sessionHolder = (CaptureSessionHolder) target;
                ItemList result = ((AttachmentSource) payload).toList();
                CameraStateHolder holder = sessionHolder.stats;
                CaptureHolder captureHolder = holder.player;
                SdkController tracker = holder.queueTracker;
                tracker.queue = ItemCollection.copyOf(result);
                if (!result.isEmpty()) {
                    tracker.head = (CameraConfig) result.get(0);
                    CameraConfig config = (CameraConfig) extra;
                    tracker.reading = config;
                }
                // current is resolved from the queue, head and period only when it is still unset.
                // It then stays fixed across later updates.
                if (((CameraConfig) tracker.current) == null) {
                    tracker.current = SdkController.resolve(captureHolder, (ItemCollection) tracker.queue,
                            (CameraConfig) tracker.head, (StreamSpec) tracker.period);
                }
                // The tracker is refreshed against the controller's current timeline after the
                // queue and head are set.
                tracker.update(((CameraController) captureHolder).currentTimeline());
                return;
            }
            case 10: {
                // Kind 10 reads the stats holder through the relay's holder. The pair's first
                // element is the Integer code and its second the config, and both are passed with
                // extra's exception.
                CameraStateHolder stateHolder = ((SessionHolder) ((SessionRelay) target).holder).stats;
                Pair pair = (Pair) payload;
                stateHolder.onSessionError((Integer) pair.first, (CameraConfig) pair.second, (Exception) extra);
                return;
            }
            case 11: {
                // Kind 11 sends event 1009 through the controller's stats holder. The getClass
                // calls only make a null source or controller throw before any work.
                CaptureSource captureSource = (CaptureSource) target;
                captureSource.getClass();
                int version = AudioConstants.version;
                CameraBinder cameraBinder = (CameraBinder) captureSource.listener;
                CameraController cameraController = cameraBinder.player;
                cameraController.getClass();
                CameraStateHolder stateHolder = cameraController.stats;
                SectionItem eventTime = stateHolder.currentEventTime();
                // The same event time is used both for sending and inside the callback object that
                // carries payload's output config and extra's evaluation.
                stateHolder.sendEvent(eventTime, 1009, new CameraRequestCallback(eventTime, (OutputConfig) payload, (DecoderEvaluation) extra, 25));
                return;
            }
            case 12: {
                // Kind 12 must run on the main thread. Otherwise checkState throws
                // IllegalStateException before the flag is set or the callback removed.
                Preconditions.checkState(Threads.isMainThread(), "Surface update cancellation should only occur on main thread.");
                ((AtomicBoolean) target).set(true);
                SessionConfig.Builder builder = (SessionConfig.Builder) payload;
                CameraCaptureCallback captureCallback = (CameraCaptureCallback) extra;
                builder.removeCameraCaptureCallback(captureCallback);
                return;
            }
            case 13: {
                // Kind 13 forwards a session error to payload's listener, using the result's
                // stored code and config with extra's exception.
                CaptureResult2 captureResult = (CaptureResult2) target;
                int errorCode = captureResult.windowIndex;
                CameraConfig config = captureResult.periodId;
                CaptureResultListener listener = (CaptureResultListener) payload;
                listener.onSessionError(errorCode, config, (Exception) extra);
                return;
            }
            case 14: {
                // Kind 14 stores the executor and callback only while the state is CONFIGURED. In
                // STARTED or RELEASED it throws AssertionError, and any other state is ignored.
                AudioRecordingState audioRecordingState = (AudioRecordingState) target;
                audioRecordingState.getClass();
                switch (audioRecordingState.state) {
                    case CONFIGURED:
                        audioRecordingState.callbackExecutor = (Executor) payload;
                        audioRecordingState.callback = (CaptureSource) extra;
                        break;
                    case STARTED:
                    case RELEASED:
                        throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                    default:
                        break;
                }
                return;
            }
            case 15: {
                // Kind 15 installs payload's handler on the holder's source, to be called on
                // extra's executor.
                AudioSourceHolder holder = (AudioSourceHolder) target;
                CallbackHandler callbackHandler = (CallbackHandler) payload;
                Executor executor = (Executor) extra;
                holder.source.setCallback(callbackHandler, executor);
                return;
            }
            case 16: {
                // Kind 16 completes with the bundle and no error on success, or with no bundle and
                // the RequestException on failure. Other exception types escape run.
                LifecycleHelper lifecycleHelper = (LifecycleHelper) target;
                Destination destination = (Destination) payload;
                Bundle bundle = (Bundle) extra;
                try {
                    lifecycleHelper.handle(destination, bundle);
                    lifecycleHelper.complete(destination, bundle, null);
                } catch (RequestException e) {
                    lifecycleHelper.complete(destination, null, e);
                }
                return;
            }
            case 17: {
                // Kind 17 reports an ApiException with its error type, message and code. The code
                // is turned into text, for example 404 to "404". Any other RequestException
                // reports only its message, with null type and code.
                FragmentLifecycleHelper lifecycleHelper = (FragmentLifecycleHelper) target;
                Destination destination = (Destination) payload;
                Bundle bundle = (Bundle) extra;
                try {
                    lifecycleHelper.handle(destination, bundle);
                    lifecycleHelper.onSuccess(destination, bundle);
                } catch (ApiException e) {
                    RequestError response = e.error;
                    lifecycleHelper.onError(destination, response.errorType, response.errorMessage(), String.valueOf(response.errorCode));
                } catch (RequestException e2) {
                    lifecycleHelper.onError(destination, null, e2.getMessage(), null);
                }
                return;
            }
            case 18: {
                // Kind 18 starts cropping a captured photo. It acts only while the fragment has an
                // activity and the shared model already holds a cropping photo.
                DocumentCameraFragment fragment = (DocumentCameraFragment) this.target;
                if (fragment.getActivity() != null) {
                    GallazaViewModel model = fragment.sharedViewModel;
                    if (model.croppingState.photo != null) {
                        // The cropping type follows the fragment's rectangle-detection flag at the
                        // moment this task runs.
                        PhotoToCroppingType type = fragment.rectangleDetected
                                ? PhotoToCroppingType.DOCUMENT_RECTANGLE
                                : PhotoToCroppingType.DOCUMENT_NO_RECTANGLE;
                        View view = fragment.hintView;
                        // A visibility of 0 is View.VISIBLE, so the hint is hidden only when it is
                        // currently showing.
                        if (view != null && view.getVisibility() == 0) {
                            fragment.setHintVisible(false);
                        }
                        CaptureViewModel model2 = fragment.captureViewModel;
                        CaptureViewModel viewModel = model2 != null ? model2 : null;
                        CameraPreviewSize size = fragment.previewSize
                                != null
                                ? fragment.previewSize
                                : null;
                        double ratio = fragment.aspectRatio;
                        // The photo comes from payload and the library from extra. The preview
                        // size and aspect ratio are read from the fragment at run time.
                        CaptureViewModel.processPhoto(
                                viewModel,
                                (CapturedBitmap) payload,
                                size,
                                type,
                                ratio,
                                (CameraLibrary) extra,
                                32
                        );
                        GallazaViewModel current = fragment.sharedViewModel;
                        if (current != null) {
                            sharedModel = current;
                        }
                        // The cropping-started event is posted only after processPhoto has been
                        // called.
                        sharedModel.events.croppingStarted.post(new BooleanEvent(true));
                    }
                }
                return;
            }
            case 19: {
                // Kind 19 is built by the second constructor. It wraps the message and cause into
                // an EncodeError and reports it to the host.
                CodecCallbackHost codecCallbackHost = (CodecCallbackHost) target;
                String errorMessage = (String) payload;
                EncodeError encodeError = new EncodeError(errorMessage, (Throwable) extra);
                codecCallbackHost.onError(encodeError);
                return;
            }
            case 20: {
                // Kind 20 finishes stopping a codec session. Unless the session is in ERROR, it
                // flushes the codec when the input is a CodecInputState and input has not stopped,
                // and otherwise stops the codec.
                CodecSession codecSession = (CodecSession) target;
                if (codecSession.state != CodecState.ERROR) {
                    if (!((List) payload).isEmpty()) {
                        Logger.d(codecSession.tag, "encoded data and input buffers are returned");
                    }
                    boolean usesCodecInput = codecSession.input instanceof CodecInputState;
                    MediaCodec mediaCodec = codecSession.mediaCodec;
                    if (usesCodecInput && !codecSession.inputStopped) {
                        mediaCodec.flush();
                        // flushed records that the codec stayed configured, which lets the reset
                        // below be skipped.
                        codecSession.flushed = true;
                    } else {
                        mediaCodec.stop();
                    }
                }
                // The optional drain runnable runs after the flush or stop and before the state
                // changes.
                Runnable drainRunnable = (Runnable) extra;
                if (drainRunnable != null) {
                    drainRunnable.run();
                }
                // The state is read after the drain runnable, so changes it made decide the next
                // step.
                CodecState currentState = codecSession.state;
                // PENDING_RELEASE releases the session. Otherwise the session returns to
                // CONFIGURED and is restarted for PENDING_START, or restarted and then paused for
                // PENDING_START_PAUSED.
                if (currentState == CodecState.PENDING_RELEASE) {
                    codecSession.releaseInternal();
                } else {
                    if (!codecSession.flushed) {
                        codecSession.reset();
                    }
                    codecSession.setState(CodecState.CONFIGURED);
                    if (currentState == CodecState.PENDING_START || currentState == CodecState.PENDING_START_PAUSED) {
                        codecSession.start();
                        if (currentState == CodecState.PENDING_START_PAUSED) {
                            codecSession.pause();
                        }
                    }
                }
                return;
            }
            case 21: {
                // Kind 21 registers an observer with its executor and at once posts the registry's
                // latest value to it on that executor, so a new observer does not wait for the
                // next change. Registering the same observer again replaces its executor.
                ObserverRegistry registry = (ObserverRegistry) target;
                Map<Observable.Observer<Object>, Executor> map = registry.observers;
                Observable.Observer<Object> observer = (Observable.Observer<Object>) payload;
                // Null checks run before the map is touched, so a null observer or executor
                // registers nothing.
                Objects.requireNonNull(observer);
                Executor executor = (Executor) extra;
                Objects.requireNonNull(executor);
                map.put(observer, executor);
                ObserverCallback callback = registry.latestValue;
                executor.execute(new ExecutorRunnable(observer, callback, 15));
                return;
            }
            case 22: {
                // Kind 22 posts a callback task to the supplied executor unless the session is in
                // ERROR. A rejected post is logged rather than thrown.
                CodecHolder holder = (CodecHolder) target;
                Executor executor = (Executor) payload;
                CodecCallbackHost callbackHost = (CodecCallbackHost) extra;
                CodecSession session = holder.session;
                if (session.state != CodecState.ERROR) {
                    try {
                        Objects.requireNonNull(callbackHost);
                        executor.execute(new ExecutorRunnableTask(callbackHost, 1));
                    } catch (RejectedExecutionException e3) {
                        Logger.e(session.tag, "Unable to post to the supplied executor.", e3);
                    }
                }
                return;
            }
            case 23: {
                // Kind 23 records payload as the session location. If the buffer has metadata, it
                // stores the entry under the buffer's id and marks the channel pending.
                PacketHolder holder = (PacketHolder) target;
                SessionState sessionState = (SessionState) holder.owner.state;
                String resourceUrl = (String) payload;
                sessionState.location = resourceUrl;
                PacketBuffer buffer = (PacketBuffer) extra;
                MetadataEntry metadataEntry = buffer.metadata();
                SessionChannel channel = sessionState.channel;
                if (metadataEntry != null) {
                    SessionController controller = channel.controller;
                    int metadataEntryId = buffer.entryId();
                    SessionFlags sessionMetadata = controller.flags;
                    sessionMetadata.entries.put(metadataEntryId, metadataEntry);
                    channel.pending = true;
                }
                // The channel is flushed whether or not metadata was added.
                channel.flush();
                return;
            }
            case 24: {
                // Kind 24 writes the bytes to the writer's output. Any write failure is swallowed
                // and does not escape run.
                PacketWriter writer = (PacketWriter) target;
                byte[] bytes = (byte[]) payload;
                try {
                    writer.output.write(bytes);
                    return;
                } catch (Exception e4) {
                    if (!writer.owner.closed) {
                        writer.owner.listener.getClass();
                        return;
                    }
                    return;
                }
            }
            case 25: {
                // Kind 25 runs the intent handler. The finally block completes the task with null
                // even if handle throws, and that exception then still leaves run.
                IntentHandler handler = (IntentHandler) target;
                Intent intent = (Intent) payload;
                TaskCompletionSource completer = (TaskCompletionSource) extra;
                try {
                    handler.handle(intent);
                    return;
                } finally {
                    completer.setResult(null);
                }
            }
            case 26: {
                // Kind 26 applies a new surface request after cancelling the previous one. If an
                // invalidation is pending, the flag is cleared and the new request is invalidated
                // without being stored.
                SurfaceViewHolder viewHolder = (SurfaceViewHolder) target;
                SurfaceViewState surfaceViewState = viewHolder.surfaceCallback;
                surfaceViewState.cancelPreviousRequest();
                boolean isRelease = surfaceViewState.invalidatePending;
                if (isRelease) {
                    surfaceViewState.invalidatePending = false;
                    SurfaceRequest request = (SurfaceRequest) payload;
                    request.invalidate();
                    return;
                }
                SurfaceRequest request = (SurfaceRequest) payload;
                surfaceViewState.surfaceRequest = request;
                surfaceViewState.releaseListener = (ScheduledAction) extra;
                Size requestSize = request.getResolution();
                surfaceViewState.targetSize = requestSize;
                // surfaceSet is cleared so the new request is not treated as already served by an
                // earlier surface.
                surfaceViewState.surfaceSet = false;
                // If the request cannot be completed yet, the surface holder is resized to the
                // requested resolution so that a surface of that size gets created.
                if (surfaceViewState.tryToComplete()) {
                    return;
                }
                Logger.d("SurfaceViewImpl", "Wait for new Surface creation.");
                surfaceViewState.owner.surfaceView.getHolder().setFixedSize(requestSize.getWidth(), requestSize.getHeight());
                return;
            }
            case 27: {
                // Kind 27 runs the document file-info update.
                updateFileInfo();
                return;
            }
            case 28: {
                // Kind 28 forwards the holder's index and config with extra's request to payload's
                // output handler.
                CallbackIndexHolder indexHolder = (CallbackIndexHolder) target;
                int index = indexHolder.index;
                CameraConfig config = (CameraConfig) indexHolder.periodId;
                CameraOutputHandler outputHandler = (CameraOutputHandler) payload;
                outputHandler.onEvent(index, config, (CameraCaptureRequest) extra);
                return;
            }
            default: {
                // The default branch logs a personalization assignment for one config key. It does
                // nothing if no logger is available, if the metadata or configs are empty, if the
                // key has no metadata object, or if that object has no choiceId.
                PersonalizationListener listener = (PersonalizationListener) target;
                String key = (String) payload;
                ConfigContainer container = (ConfigContainer) extra;
                Personalization personalization = listener.personalization;
                EventLogger logger = (EventLogger) ((LazyProvider) personalization.loggerProvider).get();
                if (logger != null) {
                    JSONObject metadata = container.personalizationMetadata;
                    if (metadata.length() >= 1) {
                        JSONObject configs = container.configs;
                        if (configs.length() >= 1) {
                            JSONObject object = metadata.optJSONObject(key);
                            if (object != null) {
                                // optString returns an empty string when choiceId is missing, and
                                // the empty check below then skips logging.
                                String choiceId = object.optString("choiceId");
                                if (!choiceId.isEmpty()) {
                                    Map loggedChoices = (Map) personalization.loggedChoices;
                                    // each choice is logged only once per key
                                    synchronized (loggedChoices) {
                                        // The check and the store happen under one lock, so
                                        // concurrent tasks for the same key and choice log it
                                        // once. A different choice for the key replaces the stored
                                        // one and is logged. For example, choices a, b, b for one
                                        // key log a and b only.
                                        if (choiceId.equals(((Map) personalization.loggedChoices).get(key))) {
                                            return;
                                        }
                                        ((Map) personalization.loggedChoices).put(key, choiceId);
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("arm_key", key);
                                    bundle.putString("arm_value", configs.optString(key));
                                    bundle.putString("personalization_id", object.optString("personalizationId"));
                                    // A missing armIndex is sent as -1.
                                    bundle.putInt("arm_index", object.optInt("armIndex", -1));
                                    bundle.putString("group", object.optString("group"));
                                    DefaultEventLogger eventLogger = (DefaultEventLogger) logger;
                                    // Two events are logged in order: the assignment details
                                    // first, then a separate "_fpc" event that carries only the
                                    // choice id.
                                    eventLogger.logEvent("fp", "personalization_assignment", bundle);
                                    Bundle choiceBundle = new Bundle();
                                    choiceBundle.putString("_fpid", choiceId);
                                    eventLogger.logEvent("fp", "_fpc", choiceBundle);
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
