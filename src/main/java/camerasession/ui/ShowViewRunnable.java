/*
 * Delayed UI step for a CameraSessionFragment. Variant 0 makes the preview card visible if it
 * exists. Any other variant is a timeout check: it retakes the photo with no bitmap unless pending
 * data is present and, in addition, either a result exists or the fragment forbids retakes.
 */
package camerasession.ui;

import android.view.View;

import capture.CaptureViewModel;

public final class ShowViewRunnable implements Runnable {
    public final int variant;
    public final CameraSessionFragment fragment;

    public ShowViewRunnable(CameraSessionFragment cameraSessionFragment, int i) {
        this.variant = i;
        this.fragment = cameraSessionFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                {
                    View view = this.fragment.getPreviewCard();
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    return;
                }
            default:
                {
                    CameraSessionFragment fragment = this.fragment;
                    CaptureViewModel viewModel = fragment.getCaptureViewModel();
                    // Retakes unless a photo is pending and either a result exists or retaking is not allowed.
                    if (viewModel.pendingData.getValue() != null) {
                        CaptureViewModel viewModel1 = fragment.getCaptureViewModel();
                        if (viewModel1.resultData.getValue() != null || !fragment.isRetakeAllowed()) {
                            return;
                        }
                    }
                    // Passing null reuses no previous bitmap. StateChangeHandler posts this
                    // variant 4000 ms after a PendingAnswer, so a capture that still has no
                    // pending image by then is retaken.
                    fragment.retakePhoto(null);
                    return;
                }
        }
    }
}
