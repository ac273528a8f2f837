/*
 * Acts as a one-argument Kotlin function whose mode picks how a FaceCameraFragment reacts to an
 * observed value. Mode 0 stops recording on true; mode 1 handles true by maybe reporting no face,
 * stopping recording, tracking a step and scheduling FaceCameraRunnable mode 5; mode 2 stores a
 * FlowStep; mode 3 shows or hides topImage; any other mode posts a detection result to the main
 * thread. Modes 1 and 2 share the owner's errorResponse field, and mode 1 tracks whichever step
 * mode 2 last stored there.
 */
package app.camera;

import android.view.View;
import kotlin.Unit;
import faceauth.FaceAuthSettings;
import tracking.TrackingHandler;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import app.gallaza.ui.GallazaViewModel;
import com.gallaza.gallazaSdk.camerasession.facecamerasession.ui.uiviewmodels.FaceDetectionResultModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.FlowStep;

public final class FaceDetectionCallback extends Lambda implements Function1 {
    public final int mode;
    public final FaceCameraFragment owner;

    public FaceDetectionCallback(FaceCameraFragment owner, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                // Null and false both do nothing here and in mode 1; only true acts.
                if (bool != null && bool.booleanValue()) {
                    this.owner.stopRecording();
                    break;
                }
                break;
            case 1:
                Boolean bool2 = (Boolean) obj;
                if (bool2 != null && bool2.booleanValue()) {
                    FaceCameraFragment faceCameraFragment = this.owner;
                    GallazaViewModel gallazaViewModel = faceCameraFragment.viewModel;
                    if (gallazaViewModel.isFaceDetectionRequired()) {
                        GallazaViewModel gallazaViewModel2 = faceCameraFragment.viewModel;
                        FaceAuthSettings faceAuthConfig = gallazaViewModel2.faceAuthSettings;
                        // Countdown is set to 70 just before it is tested, so the later > 0 test
                        // sees 70 and countdownEnabled alone decides whether the right and frame
                        // images are hidden.
                        faceAuthConfig.countdown = 70;
                        FaceAuthSettings faceAuthConfig2 = gallazaViewModel2.faceAuthSettings;
                        if (faceAuthConfig2.countdownEnabled) {
                            FaceAuthSettings faceAuthConfig3 = gallazaViewModel2.faceAuthSettings;
                            if (faceAuthConfig3.countdown > 0) {
                                ImageView imageView2 = faceCameraFragment.rightImage;
                                imageView2.setVisibility(View.GONE);
                                ImageView imageView3 = faceCameraFragment.frameImage;
                                imageView3.setVisibility(View.GONE);
                            }
                        }
                        // FaceNotDetected is reported only when face detection is required, while
                        // recording is stopped either way.
                        faceCameraFragment.onFaceDetectionResult(FaceDetectionResultModel.FaceNotDetected);
                    }
                    faceCameraFragment.stopRecording();
                    GallazaViewModel gallazaViewModel3 = faceCameraFragment.viewModel;
                    TrackingHandler logEntry = gallazaViewModel3.getTrackingHandler();
                    // Tracking is skipped when the view model has no handler; otherwise the stored
                    // step's stepName is sent.
                    if (logEntry != null) {
                        FlowStep errorResponse = faceCameraFragment.errorResponse;
                        logEntry.track(errorResponse.stepName());
                    }
                    // The mode-5 runnable runs on the fragment's main handler 100 ms later, after
                    // recording has already been stopped.
                    faceCameraFragment.mainHandler.postDelayed(new FaceCameraRunnable(faceCameraFragment, 5), 100L);
                    break;
                }
                break;
            case 2:
                this.owner.errorResponse = (FlowStep) obj;
                break;
            case 3:
                Boolean bool3 = (Boolean) obj;
                if (bool3 != null) {
                    FaceCameraFragment faceCameraFragment2 = this.owner;
                    ImageView imageView4 = faceCameraFragment2.topImage;
                    // 0 and 4 are View.VISIBLE and View.INVISIBLE, so hiding keeps the image's
                    // layout space, unlike the GONE used in mode 1.
                    imageView4.setVisibility(bool3.booleanValue() ? 0 : 4);
                    break;
                }
                break;
            default:
                FaceDetectionResultModel faceDetectionResultModel = (FaceDetectionResultModel) obj;
                // A new main-looper Handler posts the result, so it is delivered later on the main
                // thread even when invoke already runs there.
                new Handler(Looper.getMainLooper()).post(new io.sentry.cache.e_2(this.owner, faceDetectionResultModel, 19));
                break;
        }
        // Every mode returns the same Unit.INSTANCE value.
        return Unit.INSTANCE;
    }
}
