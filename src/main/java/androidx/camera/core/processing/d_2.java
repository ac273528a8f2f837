/*
 * Bundles one deferred action from a mixed set of libraries and app screens into a Runnable. The
 * constructor keeps a step number and three objects, and run() switches on the number and casts
 * the objects to what that step needs. Steps 0 to 2 and parts of others reach non-public library
 * members through the reflective helpers of b. A missing member there surfaces as
 * IllegalStateException, while exceptions thrown inside the called method pass through. The other
 * steps call camera, fragment, media, emoji, HTTP-callback, crash-reporting and app-screen code
 * directly, and every step number above 16 falls to the crash-reporting step.
 */
package androidx.camera.core.processing;

import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.ImageProcessor;
import androidx.collection.ArrayMap;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.FragmentTransition;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.fragment.app.SpecialEffectsController;
import androidx.lifecycle.LifecycleOwner;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import io.sentry.android.core.ActivityFramesTracker;

import capture.CaptureViewModel;

import com.gallaza.gallazaSdk.camerasession.documentscamerasession.ui.utils.BackgroundCameraLibraryEnum;

import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError;
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse;
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.event.GallazaCameraViewTypeEnum;
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.presentation.model.PhotoToCroppingType;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo;
import com.ixrevan.idensic.mobile.sdk.plugin.MethodCallHandler;
import com.ixrevan.idensic.mobile.sdk.plugin.MethodCallHandler$buildSdk$stateHandler$1;
import com.ixrevan.idensic.mobile.sdk.plugin.bridge.SNSPluginRemoteMethodBridge;
import com.ixrevan.sns.core.data.model.SNSSDKState;
import com.ixrevan.sns.internal.core.presentation.camera.CameraX;

import androidx.media3.common.util.Util;

import crash.CrashController;
import crash.CrashCore;
import crash.ExceptionHandler;

import crop.CropState;

import camera.cropping.CroppingArea;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;

import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader;

import events.EventMetadata;

import app.camera.FaceCameraFragment;

import model.FlowStep;


import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.capture2.CapturedBitmap;

import input.KeyEventDispatcher;

import io.sentry.SentryLevel;
import io.sentry.android.core.SentryAndroidOptions;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import keys.EventWrapper;

import androidx.media3.common.Format;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.common.util.concurrent.ListenableFuture;

import reporting.ReportingCoordinator;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import rules.RectangleRules;

import kotlin.jvm.internal.Intrinsics;

import static androidx.camera.core.processing.b.invoke;
import static androidx.camera.core.processing.b.readField;
import static androidx.camera.core.processing.b.writeField;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import app.gallaza.ui.GallazaViewModel;

public final class d_2 implements Runnable {

    // Selects which action run() performs.
    public final int b;
    /**
     * The step's receiver; for step 8 it is a future, and for steps 14 and 15 a wrapper whose
     * delegate call is read.
     */
    public final Object c;
    public final Object d;
    /**
     * Second argument; for step 11 it may be null, and then a failure goes unlogged.
     */
    public final Object e;

    public d_2(Object target, Object first, Object second, int i) {
        this.b = i;
        this.c = target;
        this.d = first;
        this.e = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Stays null, so step 10 gives hasRectangle null whenever the flow has no current step.
        FlowStep errorResponse = null;
        GallazaViewModel verificationViewModel = null;
        switch (this.b) {
            case 0:
                // The helper rethrows runtime exceptions and errors from executeSafely's body
                // unchanged and wraps checked ones in IllegalStateException.
                invoke(DefaultSurfaceProcessor.class, "lambda$executeSafely$12", this.c, new Class<?>[]{Runnable.class, Runnable.class}, this.d, this.e);
                return;
            case 1:
                invoke(InternalImageProcessor.class, "lambda$safeProcess$0", this.c, new Class<?>[]{ImageProcessor.Request.class, Completer.class}, this.d, this.e);
                return;
            case 2:
                // Passes the edge and one map entry to the node's private sendSurfaceOutputs body.
                invoke(SurfaceProcessorNode.class, "lambda$sendSurfaceOutputs$0", this.c, new Class<?>[]{SurfaceEdge.class, Map.Entry.class}, this.d, this.e);
                return;
            case 3:
                ((ViewGroup) this.c).endViewTransition((View) this.d);
                // The view's transition is ended before completeEffect runs, so the view is out of
                // transition by the time its operation learns the effect is done; getAnimationInfo
                // is looked up on the effect's runtime class.
                SpecialEffectsController.Effect effect = (SpecialEffectsController.Effect) this.e;
                ((DefaultSpecialEffectsController.SpecialEffectsInfo) invoke(effect.getClass(), "getAnimationInfo", effect, new Class<?>[0])).getOperation().completeEffect(effect);
                return;
            case 4:
                // The pop flag and the last incoming views come from getters found on e's runtime
                // class; a null pop flag would fail when unboxed.
                FragmentTransition.callSharedElementStartEnd(((SpecialEffectsController.Operation) this.c).getFragment(), ((SpecialEffectsController.Operation) this.d).getFragment(), (Boolean) invoke(this.e.getClass(), "isPop", this.e, new Class<?>[0]), (ArrayMap) invoke(this.e.getClass(), "getLastInViews", this.e, new Class<?>[0]), false);
                return;
            case 5:
                ((FragmentTransitionImpl) this.c).getClass();
                // The view's on-screen bounds are written into the Rect held in e.
                invoke(FragmentTransitionImpl.class, "getBoundsOnScreen", this.c, new Class<?>[]{View.class, Rect.class}, this.d, this.e);
                return;
            case 6:
                MethodCallHandler$buildSdk$stateHandler$1.a((MethodCallHandler) this.c, (SNSSDKState) this.d, (SNSSDKState) this.e);
                return;
            case 7:
                SNSPluginRemoteMethodBridge.a((SNSPluginRemoteMethodBridge) this.c, (String) this.d, (Map) this.e);
                return;
            case 8:
                CameraX.a((ListenableFuture) this.c, (CameraX) this.d, (LifecycleOwner) this.e);
                return;
            case 9:
                // Step 9 records a new video input format and notifies analytics. The listener is
                // read from the dispatcher's private field, and the player from that listener's
                // this$0 field, so both fields must exist on those runtime classes.
                VideoRendererEventListener.EventDispatcher cameraTask = (VideoRendererEventListener.EventDispatcher) this.c;
                cameraTask.getClass();
                int version = Util.SDK_INT;
                Format outputConfig = (Format) this.d;
                Object componentListener = readField(VideoRendererEventListener.EventDispatcher.class, "listener", cameraTask);
                ExoPlayer cameraController = (ExoPlayer) readField(componentListener.getClass(), "this$0", componentListener);
                // The player's videoFormat field is set before the event goes out, so the stored
                // format and the notified one agree.
                writeField(cameraController.getClass(), "videoFormat", cameraController, outputConfig);
                AnalyticsCollector cameraStateHolder = cameraController.getAnalyticsCollector();
                AnalyticsListener.EventTime cameraRequest = (AnalyticsListener.EventTime) invoke(DefaultAnalyticsCollector.class, "generateReadingMediaPeriodEventTime", cameraStateHolder, new Class<?>[0]);
                // Listeners get the reading-period event time, the new format and the decoder
                // reuse evaluation held in e.
                invoke(DefaultAnalyticsCollector.class, "sendEvent", cameraStateHolder, new Class<?>[]{AnalyticsListener.EventTime.class, int.class, ListenerSet.Event.class}, cameraRequest, 1017, (ListenerSet.Event<AnalyticsListener>) listener -> listener.onVideoInputFormatChanged(cameraRequest, outputConfig, (DecoderReuseEvaluation) this.e));
                return;
            case 10:
                CaptureViewModel captureViewModel = (CaptureViewModel) this.c;
                GallazaViewModel stepViewModel = (GallazaViewModel) captureViewModel.verificationViewModel;
                // Step 10 picks the overlay type. A FACE step never gets a rectangle; otherwise
                // the rules decide from the current step's response.
                GallazaCameraViewTypeEnum gallazaCameraViewTypeEnum = Intrinsics.areEqual(stepViewModel.getCurrentStepId(), "FACE") ? GallazaCameraViewTypeEnum.WithoutRectangle : ((RectangleRules) stepViewModel.rulesHolder.value == null ? null : (RectangleRules) stepViewModel.rulesHolder.value).hasRectangle((stepViewModel.flowState == null ? null : stepViewModel.flowState).currentStep != null ? stepViewModel.flowState.currentStep.getResponse() : errorResponse) ? GallazaCameraViewTypeEnum.WithRectangle : GallazaCameraViewTypeEnum.WithoutRectangle;
                // Only the rectangle-free layout rebuilds the crop area; with a rectangle this
                // step does nothing.
                if (gallazaCameraViewTypeEnum == GallazaCameraViewTypeEnum.WithoutRectangle) {
                    CropState cropArea = captureViewModel.cropState;
                    // Each copy yields a new CroppingArea that is written back at once, so the
                    // next copy starts from the latest values.
                    cropArea.area = CroppingArea.copy((CroppingArea) cropArea.area, 0.0f, 0.0f, 0.0f, 62);
                    View overlayView = (View) this.d;
                    // getDimension returns pixels, and the inset is subtracted from it: a
                    // dimension of 120 px stores 100.
                    float dimension = overlayView.getResources().getDimension(2131165367);
                    float inset = 20;
                    cropArea.area = CroppingArea.copy((CroppingArea) cropArea.area, dimension - inset, 0.0f, 0.0f, 61);
                    // The width is the overlay's measured width, which is 0 if the overlay has not
                    // been measured yet.
                    cropArea.area = CroppingArea.copy((CroppingArea) cropArea.area, 0.0f, overlayView.getMeasuredWidth(), 0.0f, 47);
                    // The top is the anchor view's top plus the inset, less the area's current
                    // offset: a top of 300 with an offset of 50 gives 270.
                    float top = (((View) this.e).getTop() + inset) - ((CroppingArea) cropArea.area).offset;
                    cropArea.area = CroppingArea.copy((CroppingArea) cropArea.area, 0.0f, 0.0f, top, 31);
                    return;
                }
                return;
            case 11:
                ActivityFramesTracker dialogState = (ActivityFramesTracker) this.c;
                // Step 11 swallows any Throwable the runnable throws. A warning naming the action
                // goes to the options logger only when e holds a name.
                try {
                    ((Runnable) this.d).run();
                } catch (Throwable failure) {
                    String str = (String) this.e;
                    if (str != null) {
                        ((SentryAndroidOptions) readField(ActivityFramesTracker.class, "options", dialogState)).getLogger().log(SentryLevel.WARNING, "Failed to execute ".concat(str));
                        return;
                    }
                }
                return;
            case 12:
                KeyEventDispatcher keyEventDispatcher = (KeyEventDispatcher) this.c;
                EventWrapper eventWrapper = (EventWrapper) this.d;
                KeyEvent keyEvent = (KeyEvent) this.e;
                // Re-sends the wrapper's key code and action with the original event's time rather
                // than the time this runs.
                keyEventDispatcher.dispatchKey(false, eventWrapper.keyCode, eventWrapper.action, keyEvent.getEventTime());
                return;
            case 13:
                Object loaderTask = this.c;
                MetadataRepoLoaderCallback loadCallback = (MetadataRepoLoaderCallback) this.d;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.e;
                // getClass serves as a null check on the loader.
                loaderTask.getClass();
                try {
                    // emoji2's own loading (EmojiCompatInitializer's background loader): it makes the
                    // font config (or throws when there is no provider), sets the pool as its loading
                    // executor, loads, hands the result on and shuts the pool down.
                    invoke(loaderTask.getClass(), "doLoad", loaderTask, new Class<?>[]{MetadataRepoLoaderCallback.class, ThreadPoolExecutor.class}, loadCallback, threadPoolExecutor);
                    return;
                } catch (Throwable error) {
                    // Any failure reaches the callback, including an IllegalStateException from
                    // the reflective lookup, and the pool is also shut down so a failed load
                    // leaves no pool taking new work.
                    loadCallback.onFailed(error);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 14:
                // Steps 14 and 15 deliver a call's outcome; the real call is read from the
                // wrapper's private delegate field.
                Call call = (Call) readField(this.c.getClass(), "delegate", this.c);
                boolean canceled = call.isCanceled();
                Callback callback = (Callback) this.d;
                // A call canceled by the time this runs is reported as a failure with
                // IOException("Canceled"), even if a response is held, so the callback never gets
                // a response for a canceled call.
                if (canceled) {
                    callback.onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    callback.onResponse(call, (Response) this.e);
                    return;
                }
            case 15:
                Call failedCall = (Call) readField(this.c.getClass(), "delegate", this.c);
                ((Callback) this.d).onFailure(failedCall, (Throwable) this.e);
                return;
            case 16:
                // Step 16 acts only while the fragment is attached to an activity and the flow has
                // a current step; otherwise it returns without effect.
                FaceCameraFragment faceCameraFragment = (FaceCameraFragment) this.c;
                if (faceCameraFragment.getActivity() != null) {
                    GallazaViewModel flowViewModel = faceCameraFragment.verificationViewModel;
                    if ((flowViewModel == null ? null : flowViewModel).getCurrentStepId() != null) {
                        GallazaViewModel firstSettingsViewModel = faceCameraFragment.verificationViewModel;
                        (firstSettingsViewModel == null ? null : firstSettingsViewModel).faceAuthSettings.getClass();
                        GallazaViewModel secondSettingsViewModel = faceCameraFragment.verificationViewModel;
                        (secondSettingsViewModel == null ? null : secondSettingsViewModel).faceAuthSettings.getClass();
                        GallazaViewModel thirdSettingsViewModel = faceCameraFragment.verificationViewModel;
                        (thirdSettingsViewModel == null ? null : thirdSettingsViewModel).faceAuthSettings.getClass();
                        GallazaViewModel partnerViewModel = faceCameraFragment.verificationViewModel;
                        // When the partner info asks for zoom liveness, the step shows a
                        // liveness-not-integrated error instead of cropping.
                        if ((partnerViewModel == null ? null : partnerViewModel).partnerInfoHolder != null && partnerViewModel.partnerInfoHolder.value != null && ((PartnerInfo) (partnerViewModel == null ? null : partnerViewModel).partnerInfoHolder.value).getZoomLiveliness()) {
                            GallazaViewModel errorViewModel = faceCameraFragment.verificationViewModel;
                            if (errorViewModel != null) {
                                verificationViewModel = errorViewModel;
                            }
                            verificationViewModel.showError(new GallazaError(new GallazaErrorResponse("LIVENESS_SDK_NOT_INTEGRATED", "Liveness SDK module not integrated in the app module. Check documentation for integrating liveness SDK"), Boolean.TRUE, 1200));
                            return;
                        }
                        CaptureViewModel faceCaptureViewModel = faceCameraFragment.captureViewModel;
                        CapturedBitmap capturedBitmap = (CapturedBitmap) this.d;
                        android.util.Size cameraPreviewSize = faceCameraFragment.previewSize;
                        // Otherwise the bitmap is cropped as a FACE photo using the fragment's
                        // preview size, and finishCapture runs after the crop is requested.
                        CaptureViewModel.cropPhoto(faceCaptureViewModel, capturedBitmap, cameraPreviewSize, PhotoToCroppingType.FACE, 0.0d, (BackgroundCameraLibraryEnum) this.e, 48);
                        faceCameraFragment.finishCapture();
                        return;
                    }
                    return;
                }
                return;
            default:
                // The default step records the throwable in d as a non-fatal error, tagged with
                // the current thread and the key map in e.
                CrashController crashController = ((CrashCore) this.c).controller;
                Thread thread = Thread.currentThread();
                crashController.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                ExceptionHandler exceptionHandler = crashController.exceptionHandler;
                // Nothing is recorded while the exception handler is busy with an exception; with
                // no handler at all, the event goes ahead.
                if (exceptionHandler == null || !exceptionHandler.handlingException.get()) {
                    // Milliseconds become whole seconds: 12,345 ms gives 12.
                    long timestamp = currentTimeMillis / 1000;
                    String sessionId = crashController.getSessionId();
                    if (sessionId == null) {
                        // Without an open session there is nowhere to file the event, so it is
                        // dropped after a warning.
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                        return;
                    }
                    EventMetadata eventMetadata = new EventMetadata(sessionId, (Map) this.e, timestamp);
                    ReportingCoordinator reportingCoordinator = crashController.reportingCoordinator;
                    reportingCoordinator.getClass();
                    String message = "Persisting non-fatal event for session ".concat(sessionId);
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", message, null);
                    }
                    reportingCoordinator.persistEvent((Throwable) this.d, thread, "error", eventMetadata, false);
                    return;
                }
                return;
        }
    }
}
