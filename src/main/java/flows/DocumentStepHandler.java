package flows;

import androidx.lifecycle.ViewModel;

import callbacks.UiCallback;

import com.gallaza.gallazaSdk.camerasession.documentscamerasession.documentangledetection.domain.models.JalnoTixDetectionModelEnum;

import kotlin.jvm.functions.Function0;

/**
 * A document step's handler: owns the session view model that its dialogs post to, and runs the
 * document angle detection with the model the step chose.
 */
public class DocumentStepHandler implements UiCallback {
    /** The session's view model (a GallazaViewModel). */
    public ViewModel viewModel;
    /** The detection model of the last started angle detection; null until one starts. */
    public JalnoTixDetectionModelEnum detectionModel;
    private Function0<?> onDetected;

    public DocumentStepHandler(ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** Starts angle detection with model; onDetected runs once the detector reports its result. */
    public void detectAngle(JalnoTixDetectionModelEnum model, Function0<?> onDetected) {
        this.detectionModel = model;
        this.onDetected = onDetected;
        this.detecting = true;
    }

    /** True from the start of an angle detection until its callback has run. */
    public boolean detecting;

    /** The detector's result arrived: the pending callback runs once. */
    public void onAngleDetected() {
        Function0<?> callback = onDetected;
        onDetected = null;
        if (callback != null) {
            callback.invoke();
        }
    }

    /** The step's detection has ended and its result has been handled. */
    public void onDetectionFinished() {
        detecting = false;
    }
}
