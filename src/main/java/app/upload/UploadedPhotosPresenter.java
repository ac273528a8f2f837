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
}
