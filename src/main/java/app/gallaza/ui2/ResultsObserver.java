/*
 * Reacts to the values of three observed streams for the identification results screen. The int
 * chosen when an instance is built decides which stream it handles. UI-state updates set the
 * status message from the photo upload states. A successful authentication result either finishes
 * the flow through the fragment's view model or updates each result step in the dialog helper and
 * redraws its adapter. Errors mark the view model finished and show a message unless the error
 * handler takes them. The finished flag links the branches: once the error branch sets it, the
 * UI-state branch stops changing the message.
 */
package app.gallaza.ui2;

import app.bridge.DialogState;
import app.codec.StringResolver;
import app.identity3.IdentificationViewModel;
import app.results.adapter.ResultStepAdapter;
import errors.ErrorHandler;
import app.results.model.ResultStep;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal;
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError;
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse;
import com.gallaza.gallazaSdk.core.domain.models.GallazaProcessingStatus;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.idenfycore.networking.Status;
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsStepStateEnum;
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUIViewModelState;
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState;
import com.gallaza.gallazaSdk.idenfycore.networking.Resource;

import java.util.Iterator;
import java.util.List;

/**
 * One class serves several observers, so the variant an instance gets must match the type of value
 * it is registered for, because onChanged casts the value without checking.
 */
public final class ResultsObserver implements Observer {
    /**
     * Fixed at construction and read on every call; its meaning is given by the cases in
     * onChanged.
     */
    public final int variant;
    /**
     * Fragment through which every branch reaches the view model, the step helper and the message
     * views. The observer holds it for as long as the observer lives.
     */
    public final IdentificationResultsFragment fragment;

    public ResultsObserver(IdentificationResultsFragment identificationResultsFragment, int i) {
        this.variant = i;
        this.fragment = identificationResultsFragment;
    }

    // Variant 0 observes the UI state, variant 1 the authentication result, any other variant errors.
    @Override
    public final void onChanged(Object obj) {
        int i = this.variant;
        // Only the error branch sets this. It stays false when the view model does not allow error
        // handling, and then the fallback message is shown.
        boolean handled = false;
        IdentificationResultsFragment identificationResultsFragment = this.fragment;
        switch (i) {
            case 0:
                IdentificationResultsUIViewModelState identificationResultsUIViewModelState = (IdentificationResultsUIViewModelState) obj;
                // A null state is ignored. Once the view model is marked finished, which the error
                // branch does, later UI states no longer change the message.
                if (identificationResultsUIViewModelState != null) {
                    IdentificationViewModel identificationViewModel = identificationResultsFragment.resultValidator;
                    if (!identificationViewModel.finished) {
                        if (!(identificationResultsUIViewModelState instanceof IdentificationResultsUIViewModelState.InProgress)) {
                            // Reset and any other state leave the message as it is.
                            if (!(identificationResultsUIViewModelState instanceof IdentificationResultsUIViewModelState.UploadsFinished)) {
                                boolean isReset = identificationResultsUIViewModelState instanceof IdentificationResultsUIViewModelState.Reset;
                                break;
                            } else {
                                // string resource id
                                identificationResultsFragment.showStatusMessage(2131952250);
                                break;
                            }
                        } else {
                            IdentificationResultsUIViewModelState.InProgress inProgress = (IdentificationResultsUIViewModelState.InProgress) identificationResultsUIViewModelState;
                            // The map's key-set order decides which loading photo counts as first,
                            // so the message depends on the kind of map the state supplies.
                            Iterator it = inProgress.getData().getPhotoStates().keySet().iterator();
                            // Shows the message of the first photo that is still loading.
                            while (it.hasNext()) {
                                String key = (String) it.next();
                                IdentificationResultsUploadedPhotosState identificationResultsUploadedPhotosState = (IdentificationResultsUploadedPhotosState) inProgress.getData().getPhotoStates().get(key);
                                // Finished uploads are skipped. Entries that are neither Success
                                // nor Loading, such as Error, also fall through, and the search
                                // goes on to the next key.
                                if (identificationResultsUploadedPhotosState instanceof IdentificationResultsUploadedPhotosState.Success) {
                                    continue;
                                }
                                if (identificationResultsUploadedPhotosState instanceof IdentificationResultsUploadedPhotosState.Loading) {
                                    // A Loading entry carries a number that is passed on as the
                                    // message id. Showing it ends the search, so at most one
                                    // message is shown per update, and none if no entry is
                                    // loading.
                                    identificationResultsFragment.showStatusMessage(((Number) ((IdentificationResultsUploadedPhotosState.Loading) identificationResultsUploadedPhotosState).getData()).intValue());
                                    break;
                                }
                                boolean isError = identificationResultsUploadedPhotosState instanceof IdentificationResultsUploadedPhotosState.Error;
                            }
                        }
                    }
                }
                return;
            case 1:
                Resource resource = (Resource) obj;
                // Only successful resources that carry data are acted on; loading, failed and
                // empty resources are dropped without any change.
                if (resource.status != Status.SUCCESS || resource.data == null) {
                    return;
                }
                String processingStatus = ((AuthenticationResultResponseInternal) resource.data).getProcessingStatus();
                GallazaProcessingStatus gallazaProcessingStatus2 = null;
                // Linear search comparing the response's status string with each constant's
                // status. A string that matches no constant leaves the result null and falls back
                // to NOT_STARTED.
                for (GallazaProcessingStatus gallazaProcessingStatus : GallazaProcessingStatus.values()) {
                    if (Intrinsics.areEqual(gallazaProcessingStatus.getStatus(), processingStatus)) {
                        gallazaProcessingStatus2 = gallazaProcessingStatus;
                        break;
                    }
                }
                if (gallazaProcessingStatus2 == null) {
                    gallazaProcessingStatus2 = GallazaProcessingStatus.NOT_STARTED;
                }
                // Branches on the constant's position in its enum. Ordinal 0 completes the flow,
                // ordinals 1 and 2 update the step list, and any higher ordinal returns without
                // changing anything.
                switch (gallazaProcessingStatus2.ordinal()) {
                    case 0:
                        IdentificationViewModel identificationViewModel2 = identificationResultsFragment.resultValidator;
                        // The result is stored as FINISHED before it is delivered. The cast
                        // requires the fragment to be attached to a GallazaMainActivity.
                        identificationViewModel2.updateResult((AuthenticationResultResponseInternal) resource.data, GallazaProcessingStatus.FINISHED);
                        IdentificationViewModel identificationViewModel3 = identificationResultsFragment.resultValidator;
                        identificationViewModel3.deliverResult((AuthenticationResultResponseInternal) resource.data, (GallazaMainActivity) identificationResultsFragment.getActivity());
                        return;
                    case 1:
                    case 2:
                        DialogState dialogState = identificationResultsFragment.resultsStepsHelper;
                        AuthenticationResultResponseInternal authenticationResultResponseInternal = (AuthenticationResultResponseInternal) resource.data;
                        // The same list object is changed step by step and later handed to the
                        // adapter as its items.
                        List steps = (List) dialogState.steps;
                        Iterator it2 = steps.iterator();
                        while (it2.hasNext()) {
                            ResultStep resultStep = (ResultStep) it2.next();
                            String stepName = resultStep.stepType.stepName();
                            // Each step type is mapped to SUCCESS or ERROR. onStateChanged fires
                            // only when the step's current state differs from the target, while
                            // setStepState runs every time, so a repeated identical result updates
                            // the step again but notifies only once.
                            switch (stepName) {
                                case "NFC":
                                    // NFC is the one step where a true flag means failure:
                                    // nfcRetry true gives ERROR, and false gives SUCCESS.
                                    if (!authenticationResultResponseInternal.getNfcRetry()) {
                                        IdentificationResultsStepStateEnum identificationResultsStepStateEnum7 = IdentificationResultsStepStateEnum.SUCCESS;
                                        if (resultStep.state != identificationResultsStepStateEnum7) {
                                            dialogState.onStateChanged(resultStep, gallazaProcessingStatus2);
                                        }
                                        dialogState.setStepState(resultStep, identificationResultsStepStateEnum7, null, gallazaProcessingStatus2);
                                        break;
                                    } else {
                                        IdentificationResultsStepStateEnum identificationResultsStepStateEnum8 = IdentificationResultsStepStateEnum.ERROR;
                                        if (resultStep.state != identificationResultsStepStateEnum8) {
                                            dialogState.onStateChanged(resultStep, gallazaProcessingStatus2);
                                        }
                                        dialogState.setStepState(resultStep, identificationResultsStepStateEnum8, null, gallazaProcessingStatus2);
                                        break;
                                    }
                                case "BACK":
                                    // A null back flag leaves the step untouched; true gives
                                    // SUCCESS and false gives ERROR. The face and front cases
                                    // below follow the same rule.
                                    if (authenticationResultResponseInternal.getRetakeSteps().getBack() != null && authenticationResultResponseInternal.getRetakeSteps().getBack().booleanValue()) {
                                        IdentificationResultsStepStateEnum identificationResultsStepStateEnum5 = IdentificationResultsStepStateEnum.SUCCESS;
                                        if (resultStep.state != identificationResultsStepStateEnum5) {
                                            dialogState.onStateChanged(resultStep, gallazaProcessingStatus2);
                                        }
                                        dialogState.setStepState(resultStep, identificationResultsStepStateEnum5, null, gallazaProcessingStatus2);
                                        break;
                                    } else if (authenticationResultResponseInternal.getRetakeSteps().getBack() != null && !authenticationResultResponseInternal.getRetakeSteps().getBack().booleanValue()) {
                                        IdentificationResultsStepStateEnum identificationResultsStepStateEnum6 = IdentificationResultsStepStateEnum.ERROR;
                                        if (resultStep.state != identificationResultsStepStateEnum6) {
                                            dialogState.onStateChanged(resultStep, gallazaProcessingStatus2);
                                        }
                                        dialogState.setStepState(resultStep, identificationResultsStepStateEnum6, null, gallazaProcessingStatus2);
                                        break;
                                    }
                                    break;
                                case "FACE":
                                    if (authenticationResultResponseInternal.getRetakeSteps().getFace() != null && authenticationResultResponseInternal.getRetakeSteps().getFace().booleanValue()) {
                                        IdentificationResultsStepStateEnum identificationResultsStepStateEnum = IdentificationResultsStepStateEnum.SUCCESS;
                                        if (resultStep.state != identificationResultsStepStateEnum) {
                                            dialogState.onStateChanged(resultStep, gallazaProcessingStatus2);
                                        }
                                        // Stores the face outcome for the default branch. Later
                                        // steps of other types in this same pass read it, while
                                        // steps placed before the face step see the value left by
                                        // an earlier result, or null.
                                        dialogState.faceSucceeded = Boolean.TRUE;
                                        dialogState.setStepState(resultStep, identificationResultsStepStateEnum, null, gallazaProcessingStatus2);
                                        break;
                                    } else if (authenticationResultResponseInternal.getRetakeSteps().getFace() != null && !authenticationResultResponseInternal.getRetakeSteps().getFace().booleanValue()) {
                                        IdentificationResultsStepStateEnum identificationResultsStepStateEnum2 = IdentificationResultsStepStateEnum.ERROR;
                                        if (resultStep.state != identificationResultsStepStateEnum2) {
                                            dialogState.onStateChanged(resultStep, gallazaProcessingStatus2);
                                        }
                                        dialogState.faceSucceeded = Boolean.FALSE;
                                        dialogState.setStepState(resultStep, identificationResultsStepStateEnum2, null, gallazaProcessingStatus2);
                                        break;
                                    }
                                    break;
                                case "FRONT":
                                    if (authenticationResultResponseInternal.getRetakeSteps().getFront() != null && authenticationResultResponseInternal.getRetakeSteps().getFront().booleanValue()) {
                                        IdentificationResultsStepStateEnum identificationResultsStepStateEnum3 = IdentificationResultsStepStateEnum.SUCCESS;
                                        if (resultStep.state != identificationResultsStepStateEnum3) {
                                            dialogState.onStateChanged(resultStep, gallazaProcessingStatus2);
                                        }
                                        // Front steps also pass the index of the step before them.
                                        // For example, a front step at position 2 passes 1, and a
                                        // front step first in the list passes -1.
                                        dialogState.setStepState(resultStep, identificationResultsStepStateEnum3, steps.indexOf(resultStep) - 1, gallazaProcessingStatus2);
                                        break;
                                    } else if (authenticationResultResponseInternal.getRetakeSteps().getFront() != null && !authenticationResultResponseInternal.getRetakeSteps().getFront().booleanValue()) {
                                        IdentificationResultsStepStateEnum identificationResultsStepStateEnum4 = IdentificationResultsStepStateEnum.ERROR;
                                        if (resultStep.state != identificationResultsStepStateEnum4) {
                                            dialogState.onStateChanged(resultStep, gallazaProcessingStatus2);
                                        }
                                        dialogState.setStepState(resultStep, identificationResultsStepStateEnum4, steps.indexOf(resultStep) - 1, gallazaProcessingStatus2);
                                        break;
                                    }
                                    break;
                                case "PASSPORT_COVER": {
                                    // A passport cover step is always marked SUCCESS, whatever the
                                    // response contains.
                                    IdentificationResultsStepStateEnum identificationResultsStepStateEnum9 = IdentificationResultsStepStateEnum.SUCCESS;
                                    if (resultStep.state != identificationResultsStepStateEnum9) {
                                        dialogState.onStateChanged(resultStep, gallazaProcessingStatus2);
                                    }
                                    dialogState.setStepState(resultStep, identificationResultsStepStateEnum9, null, gallazaProcessingStatus2);
                                    break;
                                }
                                default:
                                    // Other steps follow the outcome of the face step.
                                    Boolean bool = (Boolean) dialogState.faceSucceeded;
                                    // While no face outcome has been recorded (null), these steps
                                    // keep their current state.
                                    if (bool != null && bool.equals(Boolean.TRUE)) {
                                        IdentificationResultsStepStateEnum identificationResultsStepStateEnum10 = IdentificationResultsStepStateEnum.SUCCESS;
                                        if (resultStep.state != identificationResultsStepStateEnum10) {
                                            dialogState.onStateChanged(resultStep, gallazaProcessingStatus2);
                                        }
                                        dialogState.setStepState(resultStep, identificationResultsStepStateEnum10, null, gallazaProcessingStatus2);
                                    } else {
                                        Boolean bool2 = (Boolean) dialogState.faceSucceeded;
                                        if (bool2 != null && bool2.equals(Boolean.FALSE)) {
                                            IdentificationResultsStepStateEnum identificationResultsStepStateEnum11 = IdentificationResultsStepStateEnum.ERROR;
                                            if (resultStep.state != identificationResultsStepStateEnum11) {
                                                dialogState.onStateChanged(resultStep, gallazaProcessingStatus2);
                                            }
                                            dialogState.setStepState(resultStep, identificationResultsStepStateEnum11, null, gallazaProcessingStatus2);
                                        }
                                    }
                                    break;
                            }
                            // This runs inside the loop, so the adapter is redrawn after every
                            // step and the last redraw shows every update. With an empty step list
                            // it never runs, and the adapter's processing flag stays as it was.
                            ResultStepAdapter resultStepAdapter = (ResultStepAdapter) dialogState.adapter;
                            resultStepAdapter.items = steps;
                            resultStepAdapter.setProcessing(false);
                            resultStepAdapter.notifyDataSetChanged();
                        }
                        return;
                    default:
                        return;
                }
            default:
                GallazaError gallazaError = (GallazaError) obj;
                IdentificationViewModel identificationViewModel4 = identificationResultsFragment.resultValidator;
                // Marking the view model finished stops the UI-state branch from changing the
                // status message afterwards.
                identificationViewModel4.finished = true;
                GallazaErrorResponse gallazaErrorResponse = gallazaError.getGallazaErrorResponse();
                // The error handler is called only when the view model allows it. Otherwise
                // handled stays false and the fallback message is always shown.
                if (identificationViewModel4.canHandleErrors()) {
                    Object errorHandler = identificationViewModel4.sessionStore;
                    errorHandler.getClass();
                    handled = ErrorHandler.handle(gallazaErrorResponse);
                }
                if (!handled) {
                    // Falls back to a message resolved from the error's identifier through the
                    // fragment's context. requireContext throws if the fragment is no longer
                    // attached.
                    identificationResultsFragment.showErrorMessage(StringResolver.resolve(identificationResultsFragment.requireContext(), ((GallazaError) obj).getGallazaErrorResponse().getIdentifier()));
                    return;
                }
                return;
        }
    }
}
