package app.gallaza.ui;

import androidx.lifecycle.N_2;

/**
 * Bundle of independent observables, all created at construction. Only stateLiveData is exposed
 * through the interface.
 */
public final class VerificationViewState implements LiveDataHolder {
    public final N_2 statusLiveData = new N_2();

    public final N_2 messageLiveData = new N_2();

    public final N_2 progressLiveData = new N_2();

    public final N_2 flowLiveData = new N_2();

    public final N_2 errorLiveData = new N_2();

    public final N_2 documentLiveData = new N_2();

    public final N_2 faceLiveData = new N_2();

    public final N_2 cameraLiveData = new N_2();

    public final N_2 uploadLiveData = new N_2();

    public final N_2 resultLiveData = new N_2();

    public final N_2 retryLiveData = new N_2();

    public final N_2 cancelLiveData = new N_2();

    public final N_2 enabledLiveData = new N_2();

    public final N_2 closeLiveData = new N_2();

    public final N_2 nfcLiveData = new N_2();

    /**
     * lastMessage is the only plain, mutable field here, and it starts as null.
     */
    public String lastMessage;

    public final N_2 busyLiveData = new N_2();

    public final N_2 cameraUiLiveData = new N_2();

    public final N_2 loadingLiveData = new N_2();

    public final N_2 providerListLiveData = new N_2();

    public final N_2 documentTypesLiveData = new N_2();

    public final N_2 faceAuthLiveData = new N_2();

    public final N_2 authResultLiveData = new N_2();

    public final N_2 eventLiveData = new N_2();

    public final N_2 stepLiveData = new N_2();

    public final N_2 resetLiveData = new N_2();

    public final N_2 dialogLiveData = new N_2();

    public final N_2 errorEventLiveData = new N_2();

    public final N_2 closeEventLiveData = new N_2();

    public final N_2 validationLiveData = new N_2();

    public final N_2 cropLiveData = new N_2();

    public final N_2 uiLiveData = new N_2();

    public final N_2 sessionLiveData = new N_2();

    public final N_2 configLiveData = new N_2();

    public final N_2 fetchLiveData = new N_2();

    public final N_2 debugLiveData = new N_2();

    public final N_2 photoLiveData = new N_2();

    public final N_2 pollLiveData = new N_2();

    public final N_2 progressEventLiveData = new N_2();

    public final N_2 flowEventLiveData = new N_2();

    public final N_2 navigationLiveData = new N_2();

    public final N_2 stateLiveData = new N_2();

    public final N_2 tokenLiveData = new N_2();

    /**
     * Returns the same instance on every call.
     */
    public final N_2 getLiveData() {
        return this.stateLiveData;
    }
}
