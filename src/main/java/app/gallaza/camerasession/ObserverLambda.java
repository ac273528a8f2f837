/*
 * Kotlin one-argument callback bound to a CameraSessionFragment, whose behaviour is picked by
 * kind. Kind 0 reacts to ViewState. A loading state shows the indicator and hides content, and a
 * ready state is handed to an ExecutorRunnable after a 500 ms delay. Kind 1 applies a
 * SessionConfig's hint flag and texts, and kind 2 retakes. Any other kind builds an upload request
 * from the capture state and starts the upload. Each branch returns Unit.
 */
package app.gallaza.camerasession;

import app.runnables.ExecutorRunnable;

import kotlin.Unit;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.gallaza.capture.CaptureState;

import app.gallaza.config.SessionConfig;

import app.gallaza.config.SessionTexts;

import app.gallaza.state.LoadingViewState;

import app.gallaza.state.ReadyViewState;

import app.gallaza.state.ViewState;

import app.gallaza.ui.GallazaViewModel;

import app.gallaza.upload.UploadRequest;

import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ObserverLambda extends Lambda implements Function1 {
    public final int kind;
    public final CameraSessionFragment cst;

    public ObserverLambda(CameraSessionFragment cst, int kind) {
        // Arity 1 for the Kotlin Lambda base, matching the single argument of invoke.
        super(1);
        this.kind = kind;
        this.cst = cst;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                ViewState state = (ViewState) value;
                boolean isLoading = state instanceof LoadingViewState;
                // INVISIBLE keeps the content's layout space, so it reappears without a layout
                // jump.
                if (isLoading) {
                    View loadingIndicator = cst.loadingIndicator;
                    if (loadingIndicator != null) {
                        loadingIndicator.setVisibility(View.VISIBLE);
                    }
                    View contentLayout = cst.contentLayout;
                    if (contentLayout != null) {
                        contentLayout.setVisibility(View.INVISIBLE);
                    }
                } else if (state instanceof ReadyViewState) {
                    (new Handler(Looper.getMainLooper())).postDelayed(new ExecutorRunnable(cst, state, 28), 500L);
                }
                break;
            }
            case 1: {
                SessionConfig config = (SessionConfig) value;
                cst.shouldShowHint = config.hintEnabled;
                SessionTexts textResources = config.texts;
                // Without a title resource, the status text keeps its current value.
                if (textResources.titleRes != null) {
                    TextView statusText = cst.statusText;
                    if (statusText != null) {
                        // requireContext throws if the fragment is detached when the config
                        // arrives.
                        statusText.setText(cst.requireContext().getResources().getString(textResources.titleRes.intValue()));
                    }
                }
                Integer subtitleResId = textResources.subtitleRes;
                if (subtitleResId != null) {
                    TextView subtitleText = cst.subtitleText;
                    if (subtitleText != null) {
                        subtitleText.setText(cst.requireContext().getResources().getString(subtitleResId.intValue()));
                    }
                } else {
                    View firstStepCard = cst.firstStepCard;
                    if (firstStepCard != null) {
                        firstStepCard.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            }
            case 2: {
                cst.retake();
                break;
            }
            // Reached for every kind other than 0, 1 and 2.
            default: {
                CameraSessionFragment fragment = cst;
                GallazaViewModel viewModel = fragment.mainViewModel;
                // The camera holder flag is set to TRUE before the request is built and the upload
                // starts.
                viewModel.cameraHolder.liveData.setValue(Boolean.TRUE);
                CaptureState captureState = fragment.captureState;
                // The request combines the current capture state with the data held in the
                // fragment's sessionInfo.
                UploadRequest request = captureState.buildRequest(fragment.sessionInfo.getData());
                // NotSkip is passed, so this path always asks for analysis on the uploaded
                // capture.
                fragment.uploadDocument(request, fragment.captureState.captureData, SkipAnalysisEnum.NotSkip);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
