/*
 * One-argument callback bound to a CameraSessionFragment, with four behaviours chosen by variant.
 * Variant 0 reacts to answer updates: a PendingAnswer shows the loading view, hides the overlay
 * and schedules a 4-second timeout check, while an ImageAnswer is stored as the pending data that
 * this check reads. Variant 1 shows or hides the preview image from a Boolean, and variant 2
 * retakes from the captured bitmap. Any other variant flags the camera holder and submits the
 * captured image.
 */
package camerasession.ui;

import kotlin.Unit;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import answers.AnswerValue;
import answers.ImageAnswer;
import answers.PendingAnswer;

import capture.CaptureState;
import capture.CaptureViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.gallaza.ui.GallazaViewModel;

public final class StateChangeHandler extends Lambda implements Function1 {

    public final int variant;
    public final CameraSessionFragment fragment;

    public StateChangeHandler(CameraSessionFragment cameraSessionFragment, int i) {
        super(1);
        this.variant = i;
        this.fragment = cameraSessionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    AnswerValue answerValue = (AnswerValue) obj;
                    CameraSessionFragment cameraSessionFragment = this.fragment;
                    if (answerValue instanceof PendingAnswer) {
                        View progressView = cameraSessionFragment.getLoadingView();
                        if (progressView != null) {
                            progressView.setVisibility(View.VISIBLE);
                        }
                        ConstraintLayout overlayLayout = cameraSessionFragment.getOverlayLayout();
                        // INVISIBLE hides the overlay but keeps its space in the layout.
                        overlayLayout.setVisibility(View.INVISIBLE);
                        Handler handler = cameraSessionFragment.getMainHandler();
                        // Without a main handler, the timeout retake check is not scheduled at
                        // all.
                        if (handler != null) {
                            handler.postDelayed(new ShowViewRunnable(cameraSessionFragment, 1), 4000L);
                        }
                    } else if (answerValue instanceof ImageAnswer) {
                        CaptureViewModel captureViewModel = cameraSessionFragment.getCaptureViewModel();
                        // Stores the image answer where the delayed ShowViewRunnable check looks
                        // for it. Answer types other than pending and image change nothing.
                        captureViewModel.pendingData.setValue(answerValue);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Boolean bool = (Boolean) obj;
                    // A null value leaves the preview as it is; true maps to 0 (VISIBLE) and false
                    // to 4 (INVISIBLE).
                    if (bool != null) {
                        ImageView imageView = this.fragment.getPreviewImage();
                        imageView.setVisibility(bool.booleanValue() ? 0 : 4);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    CameraSessionFragment cameraSessionFragment = this.fragment;
                    CaptureState captureState2 = cameraSessionFragment.viewModel;
                    cameraSessionFragment.retakePhoto(captureState2.bitmap);
                    return Unit.INSTANCE;
                }
            default:
                {
                    GallazaViewModel sessionController = this.fragment.getGallazaViewModel();
                    // The flag is set before submitting, and LiveData setValue notifies active
                    // observers synchronously, so they see it before submitCapturedImage runs.
                    sessionController.getCameraHolder().liveData.setValue(Boolean.TRUE);
                    this.fragment.submitCapturedImage();
                    return Unit.INSTANCE;
                }
        }
    }
}
