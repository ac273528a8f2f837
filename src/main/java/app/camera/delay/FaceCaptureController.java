package app.camera.delay;

import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import app.faceauth.FaceAuthConfig;

import app.crash.PartnerInfoHolder;

import kotlin.NoWhenBranchMatchedException;

import android.os.Handler;
import android.os.Looper;

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FaceCaptureController {

    public final FaceDetector         eyeClosedFilter;

    public final  AtomicBoolean            detecting;
    public final  AtomicBoolean            faceOvalReached;
    public  final Handler                  mainHandler;
    public final  GallazaSettingsV2         settings;
    public final  FaceAuthConfig           sessionConfig;
    public final  GallazaInternalLoggingHandlerUseCase loggingHandler;

    public PartnerInfoHolder partnerInfoHolder;
    public long                            lastDetectionTime;

    public FaceCaptureController(GallazaInternalLoggingHandlerUseCase loggerHandler, GallazaSettingsV2 settings,
                                 FaceAuthConfig sessionConfig) {
        loggingHandler = loggerHandler;
        this.settings = settings;
        this.sessionConfig = sessionConfig;
        // Both flags start true. Only stopDetection clears detecting here.
        this.detecting = new AtomicBoolean(true);
        this.faceOvalReached = new AtomicBoolean(true);
        // Bound to the main looper, so every posted task runs on the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.eyeClosedFilter = FaceDetection.getClient(new FaceDetectorOptions.Builder().setMinFaceSize(0.1f)
                .setLandmarkMode(2).setClassificationMode(2).setPerformanceMode(1).build());
    }

    public final void stopDetection() {
        this.detecting.set(false);
        // A null token removes every pending callback and message, including the delayed
        // face-in-oval task.
        this.mainHandler.removeCallbacksAndMessages(null);
    }


    /**
     * With face authentication, the session flag h decides. Otherwise the partner setting decides,
     * and the result is false when no partner info is held.
     */
    public final boolean shouldDetectEyes() {
        boolean faceAuthentication = settings.getFaceAuthenticationInitialization().isFaceAuthentication();
        if (faceAuthentication) {
            return sessionConfig.h;
        } else if (faceAuthentication)
            throw new NoWhenBranchMatchedException();
        else {
            // Fallback to partner settings.
            boolean b = false;

            if (partnerInfoHolder != null) {
                PartnerInfo partnerInfo = (PartnerInfo) partnerInfoHolder.b;
                if (partnerInfo != null) {
                    b = partnerInfo.getShouldDetectEyes();
                }
            }
            return b;
        }
    }

    // The frame analyzer's names (app.framecapture.FrameAnalyzer).
    /** Frames are dropped while this is false (stopDetection). */
    public final AtomicBoolean getIsDetectionActive() {
        return this.detecting;
    }

    /** With the face check off, every frame counts as a face inside the oval. */
    public final AtomicBoolean getIsFaceCheckEnabled() {
        return this.faceOvalReached;
    }

    public final FaceDetector getFaceDetector() {
        return this.eyeClosedFilter;
    }

    /** A new frame is about to be checked: the verdict task of the last one no longer applies. */
    public final void prepareDetection() {
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    /** The detector's faces for a frame, judged against the oval view (FaceDetectionResultHandler). */
    public final void handleFaces(java.util.List faces, android.widget.ImageView view, float heightScale, float widthScale,
                                  kotlin.jvm.functions.Function1 onResult, java.util.concurrent.CountDownLatch latch) {
        new FaceDetectionResultHandler(onResult, latch, this, view, heightScale, widthScale).invoke(faces);
    }

    /** The detector failed on a frame: the screen is told, and the waiting analyzer goes on. */
    public final void handleFailure(Exception error, java.util.concurrent.CountDownLatch latch, kotlin.jvm.functions.Function1 onResult) {
        if (this.loggingHandler != null) {
            this.loggingHandler.logEvent("CameraLog", "faceDetectionFailure - " + error.getMessage(), error);
        }
        onResult.invoke(com.gallaza.gallazaSdk.camerasession.facecamerasession.ui.uiviewmodels.FaceDetectionResultModel.FaceDetectionFailure);
        latch.countDown();
    }

    /** Closes the frame once 500 ms have passed since the last detection (called off the main thread). */
    public final void finishFrame(androidx.camera.core.ImageProxy image) {
        long timeToWait = 500L - (System.currentTimeMillis() - this.lastDetectionTime);
        if (timeToWait > 0) {
            try {
                Thread.sleep(timeToWait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        image.close();
    }
}
