/*
 * Zero-argument callback bound to a CameraSessionFragment, whose behavior depends on variant.
 * Variant 0 publishes the session's error message as an event and then retakes the photo from the
 * captured bitmap. Any other value widens the preview image to 70% of the fragment view's width,
 * clears the card background, schedules the permission listener after 30 ms and shows the overlay.
 * Both paths return Unit.
 */
package camerasession.ui;

import kotlin.Unit;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import capture.CaptureState;

import app.flow.BooleanEvent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import session.ErrorResponse;

import app.gallaza.ui.GallazaViewModel;

public final class LayoutUpdateAction extends Lambda implements Function0 {

    /**
     * Selects the branch in invoke: 0 is the error-and-retake path, and every other value is the
     * layout path.
     */
    public final int variant;
    public final CameraSessionFragment fragment;

    public LayoutUpdateAction(CameraSessionFragment cameraSessionFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = cameraSessionFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    GallazaViewModel sessionController = this.fragment.getGallazaViewModel();
                    ErrorResponse errorResponse = this.fragment.getSessionInfo();
                    // Sets the BooleanEvent directly with setValue, which LiveData only permits on
                    // the main thread.
                    sessionController.events.liveData.setValue(new BooleanEvent(errorResponse.message()));
                    CameraSessionFragment cameraSessionFragment = this.fragment;
                    CaptureState captureState2 = cameraSessionFragment.viewModel;
                    // The retake reuses the bitmap held in the fragment's capture state, after the
                    // error event has already been published.
                    cameraSessionFragment.retakePhoto(captureState2.bitmap);
                    return Unit.INSTANCE;
                }
            default:
                {
                    View view2 = this.fragment.getView();
                    Double width = null;
                    if (view2 != null) {
                        // For example, a view 1000 pixels wide gives 700.0, which is truncated to
                        // 700 when assigned to the layout width.
                        width = Double.valueOf(view2.getWidth() * 0.7);
                    }
                    View imageView = this.fragment.getPreviewImage();
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = (int) width.doubleValue();
                    imageView = this.fragment.getPreviewImage();
                    imageView.setLayoutParams(layoutParams);
                    CardView cardView = this.fragment.getPreviewCard();
                    if (cardView != null) {
                        // 0x0 is a fully transparent colour, so the card draws no background
                        // behind the resized preview.
                        cardView.setCardBackgroundColor(0x0);
                    }
                    // Queues the permission listener on the fragment's UI handler to run 30 ms
                    // later, rather than calling it inline.
                    this.fragment.getUiHandler().postDelayed(this.fragment.getPermissionListener(), 30L);
                    View layout = this.fragment.getOverlayLayout();
                    // 0 is View.VISIBLE.
                    layout.setVisibility(0x0);
                    return Unit.INSTANCE;
                }
        }
    }
}
