/*
 * Packs one small deferred action into a Runnable: an int kind picks the action and two untyped
 * slots carry its inputs, which run() casts to the types that kind expects. The actions cover the
 * face-liveness launch, confirmation and document-step dialogs, job registry bookkeeping, media3
 * video events, Flutter plugin replies and Sentry upkeep. Callers build an instance with the
 * three-argument constructor or one of the two Sentry constructors, then hand it to whatever runs
 * Runnables. All three fields are final, so an instance performs the same action each time it
 * runs.
 */
package app.identity;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Choreographer;
import android.widget.TextView;

import androidx.camera.core.impl.utils.Threads;
import androidx.compose.ui.node.O_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import choices.ConfirmResult;

import androidx.core.content.ContextCompat;

import com.facetec.sdk.FaceTecSDK;
import com.facetec.sdk.FaceTecSDKStatus;
import com.facetec.sdk.FaceTecSessionActivity;
import com.facetec.sdk.FaceTecSessionStatus;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.textfield.TextInputLayout;
import com.gallaza.gallazaSdk.camerasession.documentscamerasession.documentangledetection.domain.models.JalnoTixDetectionModelEnum;
import com.gallaza.gallazaSdk.faceauthentication.view.FaceAuthenticationActivity;
import com.gallaza.gallazaSdk.liveness.data.models.FaceTecError;
import com.ixrevan.idensic.mobile.sdk.plugin.MethodCallHandler;
import com.ixrevan.idensic.mobile.sdk.plugin.MethodCallHandler$buildSdk$errorHandler$1;
import com.ixrevan.idensic.mobile.sdk.plugin.MethodCallHandler$buildSdk$eventHandler$1;
import com.ixrevan.sns.core.data.listener.SNSEvent;
import com.ixrevan.sns.core.data.model.SNSException;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionCountryFieldView;

import common.ApiBridge;
import kotlin.coroutines.EmptyCoroutineContext;
import app.gallaza.ui.GallazaViewModel;

import events.OneShotEvent;

import flows.DocumentStepHandler;

import io.flutter.plugins.webviewflutter.A_2;
import io.sentry.ITransaction;
import io.sentry.HubAdapter;
import io.sentry.IScopes;
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.AppLifecycleIntegration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.cache.PersistingOptionsObserver;
import io.sentry.protocol.SdkVersion;

import items.Payload;

import jobs.JobHandle;
import jobs.JobSource;
import jobs.JobStep;

import links.SourceLink;

import app.liveness.LivenessViewModel;

import messaging.PendingReply;


import promises.PendingTask;

import registry.JobRegistry;

import replies.EmptyReply;

import app.liveness.observers.ObserverRouter;

import screens.ConfirmationFragment;


import streams.Relay;

import app.flow.DialogClickListener;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;

public final class DeferredTask implements Runnable {
    /**
     * Selects the action in run(); 22 and 25 come from the Sentry constructors, other values from
     * the three-argument constructor.
     */
    public final int kind;
    /**
     * Inputs whose types depend on kind; a value of the wrong type for its kind fails with
     * ClassCastException when run() casts it.
     */
    public final Object first;
    public final Object second;

    /**
     * Flush task: run() flushes the global hub, waiting up to the options' flush timeout.
     */
    public DeferredTask(SentryOptions options) {
        kind = 22;
        HubAdapter hub = HubAdapter.getInstance();
        first = hub;
        second = options;
    }

    // Runs one of several small tasks, selected by kind
    @Override
    public final void run() {
        // Any kind outside 0 to 29 falls through to default, which writes the sdk-version cache.
        switch (kind) {
            // first is the ProgressDialogController, second the String passed to
            // createAndLaunchSession.
            case 0:
                {
                    ProgressDialogController controller = (ProgressDialogController) first;
                    AppCompatActivity activity = controller.activity;
                    FaceTecSDKStatus status = FaceTecSDK.getStatus(activity);
                    FaceTecSDKStatus lockedOut = FaceTecSDKStatus.DEVICE_LOCKED_OUT;
                    LivenessViewModel viewModel = controller.viewModel;
                    // A locked-out device gets a LOCKED_OUT error event instead of a session, so
                    // nothing is launched.
                    if (status == lockedOut) {
                        viewModel.livenessErrors.setValue(new OneShotEvent(new FaceTecError.FaceTecStatus(FaceTecSessionStatus.LOCKED_OUT)));
                    } else {
                        LiveData sessionStatus = viewModel.sessionStatus;
                        ObserverRouter observer = controller.dismissAction;
                        // Removing before observing keeps one registration: LiveData rejects the
                        // same observer under a different owner with IllegalArgumentException and
                        // ignores a repeat under the same owner.
                        sessionStatus.removeObserver(observer);
                        viewModel.sessionStatus.observe(controller.activity, observer);
                        state.LivenessState livenessState = controller.sessionViewModel.livenessState;
                        // Recorded on the shared session view model before launching; the activity
                        // must be a FaceAuthenticationActivity or the cast in the launch call
                        // throws.
                        livenessState.sessionLaunched = true;
                        FaceTecSessionActivity.createAndLaunchSession((FaceAuthenticationActivity) activity, controller.scanProcessor, (String) second);
                    }
                    return;
                }
            // first is a ConfirmResult, second the ConfirmationFragment; the choice becomes a
            // one-shot TRUE on either the accepted or the rejected channel, never both.
            case 1:
                {
                    boolean accepted = ((ConfirmResult) first).accepted;
                    ConfirmationFragment fragment = (ConfirmationFragment) second;
                    if (accepted) {
                        GallazaViewModel sessionViewModel = fragment.sessionViewModel;
                        sessionViewModel.confirmation.accepted.setValue(new OneShotEvent(Boolean.TRUE));
                    } else if (!accepted) {
                        GallazaViewModel sessionViewModel = fragment.sessionViewModel;
                        sessionViewModel.confirmation.rejected.setValue(new OneShotEvent(Boolean.TRUE));
                    }
                    return;
                }
            case 2:
                // Calls CameraX's private runOnMainSync lambda with first as the Runnable and
                // second as the CountDownLatch.
                LibraryInternals.invoke(Threads.class, "lambda$runOnMainSync$0", null, new Class<?>[]{Runnable.class, CountDownLatch.class}, first, second);
                return;
            case 3:
                {
                    androidx.lifecycle.DispatchQueue queue = (androidx.lifecycle.DispatchQueue) first;
                    // The Runnable goes into the dispatch queue's private queue; a false offer
                    // means it could not be stored and is an error, and only on success does
                    // drainQueue process the queue.
                    if (!((Queue<Runnable>) LibraryInternals.readField(androidx.lifecycle.DispatchQueue.class, "queue", queue)).offer((Runnable) second)) {
                        throw new IllegalStateException("cannot enqueue any more runnables".toString());
                    }
                    queue.drainQueue();
                    return;
                }
            // Date-picker error for unparseable text in second: three lines, a fixed message, a
            // message quoting the text, and an example built from today's UTC date in the
            // watcher's own format.
            case 4:
                {
                    Object[] args = new Object[1];
                    Class<?> watcher = LibraryInternals.type("com.google.android.material.datepicker.DateFormatTextWatcher");
                    Object picker = first;
                    TextInputLayout layout = (TextInputLayout) LibraryInternals.readField(watcher, "textInputLayout", picker);
                    Context context = layout.getContext();
                    String string = context.getString(2131952532);
                    String formatted = String.format(context.getString(2131952534), ((String) second).replace(' ', '\u00a0'));
                    String template = context.getString(2131952533);
                    Date date = new Date(((java.util.Calendar) LibraryInternals.invoke(LibraryInternals.type("com.google.android.material.datepicker.UtcDates"), "getTodayCalendar", null, new Class<?>[0])).getTimeInMillis());
                    args[0] = ((java.text.DateFormat) LibraryInternals.readField(watcher, "dateFormat", picker)).format(date).replace(' ', '\u00a0');
                    layout.setError(string + "\n" + formatted + "\n" + String.format(template, args));
                    // The watcher's onInvalidDate hook runs only after the error text is set on
                    // the layout.
                    LibraryInternals.invoke(watcher, "onInvalidDate", picker, new Class<?>[0]);
                    return;
                }
            // Kinds 5 to 8 only forward both values to a static SDK helper; kind 6 passes the
            // event first and the handler second, the reverse order of kind 5.
            case 5:
                MethodCallHandler$buildSdk$errorHandler$1.a((MethodCallHandler) first, (SNSException) second);
                return;
            case 6:
                MethodCallHandler$buildSdk$eventHandler$1.a((SNSEvent) first, (MethodCallHandler) second);
                return;
            case 7:
                SNSApplicantDataSelectionCountryFieldView.g((SNSApplicantDataSelectionCountryFieldView) first, (Context) second);
                return;
            case 8:
                com.ixrevan.sns.internal.features.presentation.camera.photo.document.d_2.a((com.ixrevan.sns.internal.features.presentation.camera.photo.document.d_2) first,
                        (com.ixrevan.sns.core.presentation.base.c.a_2) second);
                return;
            case 9:
                {
                    // first is the DocumentStepHandler, second the host activity; a null activity
                    // shows nothing.
                    Context context = (FragmentActivity) second;
                    if (context != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context, 2132017451);
                        builder.setTitle(context.getString(2131952029));
                        builder.setMessage(context.getString(2131952027));
                        builder.setPositiveButton(context.getString(2131952028), new DialogClickListener(context, (DocumentStepHandler) first, 2));
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        // Made non-cancelable, so back and outside taps cannot close it and the
                        // positive button is the only way out.
                        dialog.setCancelable(false);
                        // getButton(-1) is the positive button, which exists only once show() has
                        // run; it is null-checked before recoloring.
                        TextView button = dialog.getButton(-1);
                        if (button != null) {
                            button.setTextColor(ContextCompat.getColor(context, 2131099994));
                        }
                    }
                    return;
                }
            // Retry from the dialog: the retry flag is set on the handler's view model first, then
            // the dialog passed in second is closed.
            case 10:
                {
                    Boolean value = Boolean.TRUE;
                    ((GallazaViewModel) ((DocumentStepHandler) first).viewModel).dialogEvents.retry.setValue(value);
                    ((DialogInterface) second).dismiss();
                    return;
                }
            case 11:
                {
                    DocumentStepHandler handler;
                    // Starts angle detection for the model in second, with a callback built around
                    // the same handler.
                    O_2 callback = new O_2(handler = (DocumentStepHandler) first, 12);
                    handler.detectAngle((JalnoTixDetectionModelEnum) second, callback);
                    return;
                }
            case 12:
                {
                    // The step's setup runs before it becomes currentStep, and onStepStarted runs
                    // last, so it already sees the new step; a null job fails at getClass().
                    JobHandle job = (JobHandle) first;
                    job.getClass();
                    JobStep step = (JobStep) second;
                    step.setup.run();
                    job.currentStep = step;
                    job.onStepStarted.run();
                    return;
                }
            case 13:
                {
                    JobRegistry jobRegistry = (JobRegistry) first;
                    JobHandle job = (JobHandle) second;
                    // The whole transition holds the registry lock. Example: running {A}, pending
                    // {B}, job B: B moves to running, B is dispatched, then A from the pre-move
                    // snapshot; iterating the copy leaves the loop unaffected if dispatch changes
                    // running.
                    synchronized (jobRegistry) {
                        HashSet snapshot = new HashSet<>((HashSet) jobRegistry.running);
                        ((HashSet) jobRegistry.pending).remove(job);
                        ((HashSet) jobRegistry.running).add(job);
                        JobStep step = job.currentStep;
                        SourceLink link;
                        // The step's key leaves byKey only when the step has a non-null key and no
                        // persistent source; a missing step or key removes nothing.
                        if (step == null || (link = step.source) == null || !((JobSource) link.target).isPersistent()) {
                            JobStep current = job.currentStep;
                            if ((current != null ? current.getKey() : null) != null) {
                                HashMap keyed = (HashMap) jobRegistry.byKey;
                                JobStep latest = job.currentStep;
                                keyed.remove(latest != null ? latest.getKey() : null);
                            }
                        }
                        jobRegistry.dispatch(job);
                        for (JobHandle other : (HashSet<JobHandle>) snapshot) {
                            jobRegistry.dispatch(other);
                        }
                    }
                    return;
                }
            case 14:
                {
                    // Kinds 14 to 16 each take a media3 EventDispatcher in first and act on the
                    // object LibraryInternals.playerOf returns for it.
                    VideoRendererEventListener.EventDispatcher apiBridge = (VideoRendererEventListener.EventDispatcher) first;
                    apiBridge.getClass();
                    int version = Util.SDK_INT;
                    Object core = LibraryInternals.playerOf(apiBridge);
                    VideoSize update = (VideoSize) second;
                    // The new size is stored on the player before listeners are told, so a
                    // listener that queries the player during onVideoSizeChanged sees it; 25 is
                    // the event id sent with this callback.
                    LibraryInternals.writeField(core.getClass(), "videoSize", core, update);
                    ListenerSet.Event<Player.Listener> event = listener -> listener.onVideoSizeChanged(update);
                    ((ListenerSet<Player.Listener>) LibraryInternals.readField(core.getClass(), "listeners", core)).sendEvent(25, event);
                    return;
                }
            case 15:
                {
                    VideoRendererEventListener.EventDispatcher apiBridge = (VideoRendererEventListener.EventDispatcher) first;
                    apiBridge.getClass();
                    int version = Util.SDK_INT;
                    DefaultAnalyticsCollector dispatcher = (DefaultAnalyticsCollector) ((androidx.media3.exoplayer.ExoPlayer) LibraryInternals.playerOf(apiBridge)).getAnalyticsCollector();
                    // One event time is generated and used for both the send and the callback, so
                    // the listener receives that same stamp; 1030 goes with onVideoCodecError.
                    AnalyticsListener.EventTime stamp = (AnalyticsListener.EventTime) LibraryInternals.invoke(DefaultAnalyticsCollector.class, "generateReadingMediaPeriodEventTime", dispatcher, new Class<?>[0]);
                    LibraryInternals.invoke(DefaultAnalyticsCollector.class, "sendEvent", dispatcher, new Class<?>[]{AnalyticsListener.EventTime.class, int.class, ListenerSet.Event.class}, stamp, 1030, (ListenerSet.Event<AnalyticsListener>) listener -> listener.onVideoCodecError(stamp, (Exception) second));
                    return;
                }
            case 16:
                {
                    VideoRendererEventListener.EventDispatcher apiBridge = (VideoRendererEventListener.EventDispatcher) first;
                    apiBridge.getClass();
                    int version = Util.SDK_INT;
                    DefaultAnalyticsCollector dispatcher = (DefaultAnalyticsCollector) ((androidx.media3.exoplayer.ExoPlayer) LibraryInternals.playerOf(apiBridge)).getAnalyticsCollector();
                    AnalyticsListener.EventTime stamp = (AnalyticsListener.EventTime) LibraryInternals.invoke(DefaultAnalyticsCollector.class, "generateReadingMediaPeriodEventTime", dispatcher, new Class<?>[0]);
                    // Same pattern as kind 15, with id 1019 and the decoder name taken from
                    // second.
                    LibraryInternals.invoke(DefaultAnalyticsCollector.class, "sendEvent", dispatcher, new Class<?>[]{AnalyticsListener.EventTime.class, int.class, ListenerSet.Event.class}, stamp, 1019, (ListenerSet.Event<AnalyticsListener>) listener -> listener.onVideoDecoderReleased(stamp, (String) second));
                    return;
                }
            case 17:
                {
                    Relay relay = (Relay) first;
                    // Delivery comes first; the tracker is completed only after the sink has the
                    // payload.
                    relay.sink.deliver((Payload) second);
                    relay.tracker.complete();
                    return;
                }
            case 18:
                {
                    JobInfoSchedulerService service = (JobInfoSchedulerService) first;
                    ((JobInfoSchedulerService) first).jobFinished((JobParameters) second, false);
                    return;
                }
            case 19:
                {
                    // Completes the PendingTask in second with the reply held by first.
                    PendingReply reply = ((io.flutter.plugins.localauth.b) first).g;
                    ((PendingTask) second).complete(reply);
                    return;
                }
            case 20:
                {
                    EmptyReply reply = new EmptyReply();
                    io.flutter.plugins.webviewflutter.B_2 channel = (io.flutter.plugins.webviewflutter.B_2) first;
                    ApiBridge apiBridge = channel.c;
                    // The channel must already have an identifier in the bridge's delegate;
                    // otherwise no message is posted and IllegalStateException is thrown.
                    Long identifier = ((A_2) apiBridge.delegate).f(channel);
                    if (identifier == null) {
                        throw new IllegalStateException("Could not find identifier for JavaScriptChannel.");
                    }
                    // The JavaScript message in second is sent under that identifier with a fresh
                    // EmptyReply.
                    apiBridge.postMessage(identifier, (String) second, reply);
                    return;
                }
            // Kinds 21 to 28 are Sentry upkeep; this one stops performance collection for the
            // transaction in second.
            case 21:
                {
                    ((io.sentry.CompositePerformanceCollector) first).stop((io.sentry.ITransaction) second);
                    return;
                }
            case 22:
                {
                    // The timeout is read from the options on each run, so a changed value takes
                    // effect on the next flush.
                    long flushTimeoutMillis = ((SentryOptions) second).getFlushTimeoutMillis();
                    ((IScopes) first).flush(flushTimeoutMillis);
                    return;
                }
            case 23:
                {
                    Thread monitor = (Thread) first;
                    io.sentry.transport.ICurrentDateProvider transport = (io.sentry.transport.ICurrentDateProvider) second;
                    monitor.getClass();
                    ((Runnable) LibraryInternals.readField(monitor.getClass(), "ticker", monitor)).run();
                    ((java.util.concurrent.atomic.AtomicBoolean) LibraryInternals.readField(monitor.getClass(), "reported", monitor)).set(false);
                    return;
                }
            case 24:
                {
                    io.sentry.ITransactionProfiler collector = (io.sentry.ITransactionProfiler) first;
                    // Finishes profiling for the transaction in second with no performance data
                    // and the current global options.
                    collector.onTransactionFinish((ITransaction) second, null, io.sentry.Sentry.getCurrentScopes().getOptions());
                    return;
                }
            case 25:
                ((AppLifecycleIntegration) first).register((IScopes) second, ((IScopes) second).getOptions());
                return;
            case 26:
                {
                    SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget sender = (SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget) first;
                    try {
                        // Any failure in sending is logged at ERROR through the Android options
                        // and not rethrown, so run() returns normally.
                        sender.send();
                    } catch (Throwable e) {
                        ((SentryAndroidOptions) second).getLogger().log(SentryLevel.ERROR, "Failed trying to send cached events.", e);
                    }
                    return;
                }
            case 27:
                {
                    io.sentry.android.core.internal.util.SentryFrameMetricsCollector frameCollector = (io.sentry.android.core.internal.util.SentryFrameMetricsCollector) first;
                    frameCollector.getClass();
                    try {
                        // Choreographer.getInstance() throws on a thread without a Looper; the
                        // error is then logged and the field write is skipped.
                        LibraryInternals.writeField(frameCollector.getClass(), "choreographer", frameCollector, Choreographer.getInstance());
                    } catch (Throwable e) {
                        ((SentryOptions) second).getLogger()
                                .log(SentryLevel.ERROR,
                                "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                                e);
                    }
                    return;
                }
            case 28:
                // Persists the tag map in second as tags.json through the observer's private store
                // method.
                LibraryInternals.invoke(PersistingOptionsObserver.class, "store", first, new Class<?>[]{Object.class, String.class}, (Map) second, "tags.json");
                return;
            case 29:
                {
                    // The manual review's outcome, a second after the waiting screen showed it
                    // finished: the stored result takes its status, and the flow routes on it.
                    GallazaViewModel viewModel = ((app.gallaza.ui2.ManualWaitingFragment) second).viewModel;
                    // first supplies the manual status; the ManualWaitingFragment in second
                    // supplies the view model whose results are updated before routing.
                    new app.gallaza.results.IdentificationResultUpdater(viewModel.identificationResults).setManualStatus(((app.results.model.IdentificationResults) first).manualIdentificationStatus);
                    new app.flow.IdentificationStatusRouter(viewModel).routeAfterIdentification(null);
                    return;
                }
            default:
                {
                    PersistingOptionsObserver cache = (PersistingOptionsObserver) first;
                    SdkVersion sdkVersion = (SdkVersion) second;
                    // A null SdkVersion deletes sdk-version.json from the .options-cache folder of
                    // the observer's options; any other value overwrites it through store.
                    if (sdkVersion == null) {
                        LibraryInternals.invoke(LibraryInternals.type("io.sentry.cache.CacheUtils"), "delete", null, new Class<?>[]{SentryOptions.class, String.class, String.class}, LibraryInternals.readField(PersistingOptionsObserver.class, "options", cache), ".options-cache", "sdk-version.json");
                    } else {
                        LibraryInternals.invoke(PersistingOptionsObserver.class, "store", cache, new Class<?>[]{Object.class, String.class}, sdkVersion, "sdk-version.json");
                    }
                    return;
                }
        }
    }

    /**
     * Lifecycle task: run() registers this integration with the global hub and that hub's options.
     */
    public DeferredTask(AppLifecycleIntegration integration) {
        kind = 25;
        HubAdapter hub = HubAdapter.getInstance();
        first = integration;
        second = hub;
    }

    /**
     * General form; first and second must match the types run() casts to for this kind.
     */
    public DeferredTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
