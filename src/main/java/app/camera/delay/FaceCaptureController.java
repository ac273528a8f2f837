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
}
