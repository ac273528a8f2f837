package app.upload;

import androidx.lifecycle.MutableLiveData;

import resultsstate.ResultsState;

/**
 * Presents the uploaded photos' progress: the results store and the LiveData the results screen
 * observes. StateObjectProvider slot 12 fills both, the LiveData starting in the Reset state.
 */
public final class UploadedPhotosPresenter implements UploadService {
    public ResultsState resultsStore;
    public MutableLiveData liveData;

    /** The session's steps, set by identification.CybeDex when a session starts. */
    public java.util.List steps;

    /**
     * A step's upload ended: its status is kept under the step's name and the store is posted to
     * the results screen.
     */
    public void setStepStatus(String stepName, com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState.IdentificationResultsStatus status) {
        if (resultsStore == null) {
            resultsStore = new ResultsState(new java.util.LinkedHashMap<>(), 0);
        }
        resultsStore.getPhotoStates().put(stepName, status);
        if (status == com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState.IdentificationResultsStatus.SUCCESS) {
            resultsStore.setUploadedCount(resultsStore.getUploadedCount() + 1);
        }
        if (liveData != null) {
            liveData.postValue(new com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState.Success<>(resultsStore));
        }
    }

    /** The provider login's name for setStepStatus. */
    public void updateStepStatus(String stepName, com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState.IdentificationResultsStatus status) {
        setStepStatus(stepName, status);
    }

    /** The login and liveness screens' name for setStepStatus. */
    public void updateStatus(String stepName, com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState.IdentificationResultsStatus status) {
        setStepStatus(stepName, status);
    }

    /** The name the NFC screens call setStepStatus by. */
    public void updateUploadedPhotos(String stepName, com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState.IdentificationResultsStatus status) {
        setStepStatus(stepName, status);
    }
}
