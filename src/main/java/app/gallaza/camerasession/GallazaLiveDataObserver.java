/*
 * One LiveData observer class serves two streams, picked by kind. Kind 0 takes a ButtonsState and
 * enables or disables the fragment's overlay and action button. Any other kind takes a
 * LivenessState. On that stream it stops or starts the liveness handler of the hosting
 * GallazaMainActivity, or posts a face-liveness error to the fragment's view model. States that
 * are not stopped, started or failed are ignored.
 */
package app.gallaza.camerasession;

import androidx.lifecycle.LiveData;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.Observer;

import app.codec.StringResolver;

import app.gallaza.liveness.LivenessFailed;

import app.gallaza.liveness.LivenessStarted;

import app.gallaza.liveness.LivenessState;

import app.gallaza.liveness.LivenessStopped;

import app.liveness2.LivenessScreenHandler;

import camera.cropping.ButtonsState;

import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError;

import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse;

import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GallazaLiveDataObserver implements Observer {

    /**
     * Chosen at construction and never changed, so one instance always handles the same value
     * type; kind 0 expects ButtonsState and every other value expects LivenessState.
     */
    public final int kind;
    public final BaseCameraSessionFragment fragment;

    public GallazaLiveDataObserver(BaseCameraSessionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                ButtonsState buttonsState = (ButtonsState) value;
                if (buttonsState != null) {
                    BaseCameraSessionFragment baseCameraSessionFragment = fragment;
                    // The overlay's enabled state follows the retake flag, while the action button
                    // below follows the next flag.
                    baseCameraSessionFragment.overlayView.setEnabled(buttonsState.isRetakeButtonEnabled());
                    // a button dimmed to 0.4 alpha keeps its enabled state
                    if (baseCameraSessionFragment.actionButton.getAlpha() != 0.4F) {
                        baseCameraSessionFragment.actionButton.setEnabled(buttonsState.isNextButtonEnabled());
                    }
                    buttonsState.toString();
                }
                return;
            }
            default: {
                LivenessState state = (LivenessState) value;
                // LivenessStopped is compared as a singleton by equality, while started and failed
                // are matched by type.
                boolean isStopped = Intrinsics.areEqual(state, LivenessStopped.INSTANCE);
                BaseCameraSessionFragment baseCameraSessionFragment = fragment;
                LivenessScreenHandler callback = null;
                if (isStopped) {
                    // On stop, the activity is cast without a check, so it must be a non-null
                    // GallazaMainActivity. A missing handler is skipped.
                    callback = ((GallazaMainActivity) baseCameraSessionFragment.getActivity()).getLivenessHandler();
                    if (callback != null) {
                        callback.stop();
                    }
                } else if (state instanceof LivenessStarted) {
                    // Unlike the stop branch, start checks the activity type, so a detached
                    // fragment or a different host activity skips the start without an exception.
                    FragmentActivity activity = baseCameraSessionFragment.getActivity();
                    GallazaMainActivity mainActivity;
                    if (activity instanceof GallazaMainActivity) {
                        mainActivity = (GallazaMainActivity) activity;
                    } else {
                        mainActivity = null;
                    }
                    if (mainActivity != null) {
                        callback = mainActivity.getLivenessHandler();
                    }
                    if (callback != null) {
                        // The handler gets the fragment's view lifecycle owner, so the handler's
                        // work is tied to the fragment's view and not to the fragment itself.
                        callback.start(baseCameraSessionFragment.getViewLifecycleOwner(), baseCameraSessionFragment);
                    }
                } else if (state instanceof LivenessFailed && baseCameraSessionFragment.getActivity() != null) {
                    // The same identifier is used as the error code and as the key passed to
                    // StringResolver for the user-facing message.
                    baseCameraSessionFragment.viewModel.postError(new GallazaError(new GallazaErrorResponse("FACE_LIVENESSS_ERROR_IDENTIFIER",
                            StringResolver.resolve(baseCameraSessionFragment.requireActivity(), "FACE_LIVENESSS_ERROR_IDENTIFIER")), Boolean.TRUE, 1200));
                }
                return;
            }
        }
    }
}
