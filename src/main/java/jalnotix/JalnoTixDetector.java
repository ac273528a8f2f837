/*
 * Tracks a sequence of document tilt models read from partner info and runs two timers, one per
 * model and one for the session. The timers post to the main looper and only set flags, so their
 * results are seen by whoever reads the flags later. The constructor loads the models and then
 * tries to build the skew analyzer; if the native library cannot be linked, the failure is logged
 * and the model timeout is set to a fixed value. startDetection arms the timers and stopDetection
 * disarms them; reset runs stop, clears the flags, reloads the models and starts again, in that
 * order.
 */
package jalnotix;

import app.crash.PartnerInfoHolder;

import survey.view.DetectionTimeouts;

import kotlin.collections.CollectionsKt;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzer;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerFactory;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerSetting;
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum;
import com.gallaza.gallazaSdk.camerasession.documentscamerasession.documentangledetection.domain.models.JalnoTixDetectionModelEnum;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the ordered angle models from partner info and two timers, one per model and one 40 s
 * session timer. Only reset() clears the timeout flags.
 */
public final class JalnoTixDetector {
    /**
     * Starts true, goes false in stopDetection and goes back to true only in startDetection with a
     * new session.
     */
    public final AtomicBoolean detectionActive;
    /**
     * Set to true from the main thread when the model timer runs out; AtomicBoolean lets other
     * threads read it.
     */
    public final AtomicBoolean modelTimedOut;
    public final AtomicBoolean sessionTimedOut;
    public ArrayList angleModels;
    /**
     * Set to CAPTURE first, then replaced by the first loaded model, which is null when partner
     * info lists no models.
     */
    public JalnoTixDetectionModelEnum currentModel;

    public final PartnerInfoHolder config;
    public final GallazaInternalLoggingHandlerUseCase logger;
    public MLDocumentSkewCorrectionAnalyzer skewAnalyzer;
    public final Handler modelTimeoutHandler;
    public final Handler sessionTimeoutHandler;

    public JalnoTixDetector(PartnerInfoHolder partnerInfoHolder, GallazaInternalLoggingHandlerUseCase loggingHandlerUseCase) {
        this.config = partnerInfoHolder;
        this.logger = loggingHandlerUseCase;
        this.angleModels = new ArrayList();
        this.currentModel = JalnoTixDetectionModelEnum.CAPTURE;
        this.detectionActive = new AtomicBoolean(true);
        this.modelTimedOut = new AtomicBoolean(false);
        this.sessionTimedOut = new AtomicBoolean(false);
        // Built before the try so the analyzer can be created from it inside it.
        MLDocumentSkewCorrectionAnalyzerSetting create = new MLDocumentSkewCorrectionAnalyzerSetting.Factory().create();
        // Both handlers use the main looper, so the timer runnables run on the main thread
        // whatever thread starts them.
        this.modelTimeoutHandler = new Handler(Looper.getMainLooper());
        this.sessionTimeoutHandler = new Handler(Looper.getMainLooper());
        loadAngleModels();
        try {
            this.skewAnalyzer = MLDocumentSkewCorrectionAnalyzerFactory.getInstance().getDocumentSkewCorrectionAnalyzer(create);
        } catch (UnsatisfiedLinkError e) {
            // Native analyzer unavailable: log it and fall back to a fixed model timeout
            String tag = GallazaLoggingTypeEnum.ANGLEDETECTION.getTag();
            String message = e.getMessage();
            this.logger.logEvent(tag, message == null ? "" : message, e);
            // The timeout is a static field, so the change affects every later startDetection call
            // in every instance.
            DetectionTimeouts.modelTimeoutMillis = 4000L;
        }
    }

    /**
     * With clearSession false the session timer keeps running, so the 40 s session budget carries
     * on across model changes.
     */
    public final void stopDetection(boolean clearSession) {
        this.detectionActive.set(false);
        cancelModelTimeout();
        if (clearSession) {
            // Passing null removes every pending runnable on this handler.
            this.sessionTimeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Each call posts a new model timer without removing earlier ones. With newSession false,
     * detectionActive keeps whatever value it had.
     */
    public final void startDetection(boolean newSession) {
        this.modelTimeoutHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                modelTimedOut.set(true);
            }
        }, DetectionTimeouts.modelTimeoutMillis);
        if (newSession) {
            this.detectionActive.set(true);
            this.sessionTimeoutHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    sessionTimedOut.set(true);
                }
            }, 40000L);
        }
    }

    public final void cancelModelTimeout() {
        this.modelTimeoutHandler.removeCallbacksAndMessages(null);
    }

    public final void loadAngleModels() {
        // The partner list is copied into a new ArrayList, so later changes to angleModels do not
        // alter partner info.
        List jalnoTixModels = ((PartnerInfo) this.config.value).getJalnoTixModels();
        this.angleModels = new ArrayList(jalnoTixModels);
        this.currentModel = (JalnoTixDetectionModelEnum) CollectionsKt.firstOrNull(this.angleModels);
    }

    /** The skew analyzer's setting, or null when the native analyzer could not be created. */
    public final MLDocumentSkewCorrectionAnalyzerSetting getAnalyzerSetting() {
        // Builds a new default setting on each call instead of returning the one the analyzer was
        // made with.
        return this.skewAnalyzer == null ? null : new MLDocumentSkewCorrectionAnalyzerSetting.Factory().create();
    }

    /** Starts the guided capture over: the tilt models are loaded again and detection restarts. */
    public final void reset() {
        // Stopping first removes both pending timers, so an old runnable cannot set a flag again
        // after the flags below are cleared.
        stopDetection(true);
        this.modelTimedOut.set(false);
        this.sessionTimedOut.set(false);
        loadAngleModels();
        startDetection(true);
    }
}
