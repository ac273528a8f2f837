/*
 * Bundles many independent observable values, each a final MutableLiveData created empty when the
 * object is built. Only stateLiveData is reached through LiveDataHolder; the rest are read as
 * public fields. lastMessage is the one plain field and cannot be observed.
 */
package app.gallaza.ui;

import androidx.lifecycle.MutableLiveData;

public final class VerificationViewState implements LiveDataHolder {
    /**
     * The fields are final, so the instances stay fixed for the object's lifetime and observers
     * attached once stay on the same LiveData. None has an initial value, so observers get nothing
     * until the first set.
     */
    public final MutableLiveData statusLiveData = new MutableLiveData();

    public final MutableLiveData messageLiveData = new MutableLiveData();

    public final MutableLiveData progressLiveData = new MutableLiveData();

    public final MutableLiveData flowLiveData = new MutableLiveData();

    public final MutableLiveData errorLiveData = new MutableLiveData();

    public final MutableLiveData documentLiveData = new MutableLiveData();

    public final MutableLiveData faceLiveData = new MutableLiveData();

    public final MutableLiveData cameraLiveData = new MutableLiveData();

    public final MutableLiveData uploadLiveData = new MutableLiveData();

    public final MutableLiveData resultLiveData = new MutableLiveData();

    public final MutableLiveData retryLiveData = new MutableLiveData();

    public final MutableLiveData cancelLiveData = new MutableLiveData();

    public final MutableLiveData enabledLiveData = new MutableLiveData();

    public final MutableLiveData closeLiveData = new MutableLiveData();

    public final MutableLiveData nfcLiveData = new MutableLiveData();

    /**
     * Plain mutable String, null until assigned; changing it notifies nobody.
     */
    public String lastMessage;

    public final MutableLiveData busyLiveData = new MutableLiveData();

    public final MutableLiveData cameraUiLiveData = new MutableLiveData();

    public final MutableLiveData loadingLiveData = new MutableLiveData();

    public final MutableLiveData providerListLiveData = new MutableLiveData();

    public final MutableLiveData documentTypesLiveData = new MutableLiveData();

    public final MutableLiveData faceAuthLiveData = new MutableLiveData();

    public final MutableLiveData authResultLiveData = new MutableLiveData();

    public final MutableLiveData eventLiveData = new MutableLiveData();

    public final MutableLiveData stepLiveData = new MutableLiveData();

    public final MutableLiveData resetLiveData = new MutableLiveData();

    public final MutableLiveData dialogLiveData = new MutableLiveData();

    public final MutableLiveData errorEventLiveData = new MutableLiveData();

    public final MutableLiveData closeEventLiveData = new MutableLiveData();

    public final MutableLiveData validationLiveData = new MutableLiveData();

    public final MutableLiveData cropLiveData = new MutableLiveData();

    public final MutableLiveData uiLiveData = new MutableLiveData();

    public final MutableLiveData sessionLiveData = new MutableLiveData();

    public final MutableLiveData configLiveData = new MutableLiveData();

    public final MutableLiveData fetchLiveData = new MutableLiveData();

    public final MutableLiveData debugLiveData = new MutableLiveData();

    public final MutableLiveData photoLiveData = new MutableLiveData();

    public final MutableLiveData pollLiveData = new MutableLiveData();

    public final MutableLiveData progressEventLiveData = new MutableLiveData();

    public final MutableLiveData flowEventLiveData = new MutableLiveData();

    public final MutableLiveData navigationLiveData = new MutableLiveData();

    /**
     * The one field returned by getLiveData.
     */
    public final MutableLiveData stateLiveData = new MutableLiveData();

    public final MutableLiveData tokenLiveData = new MutableLiveData();

    /**
     * Returns the same stateLiveData instance on every call, so a value set through it reaches
     * every observer of that field.
     */
    public final MutableLiveData getLiveData() {
        return this.stateLiveData;
    }
}
