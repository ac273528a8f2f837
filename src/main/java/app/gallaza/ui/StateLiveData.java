/*
 * Groups a set of observable state values: plain MutableLiveData fields plus two MediatorLiveData
 * that get no sources here.
 */
package app.gallaza.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds state observables plus two MediatorLiveData channels, all created eagerly.
 */
public final class StateLiveData {
    /**
     * Field initializers run before the constructor body, so these fields exist with no value set,
     * and observers are not called until something sets them.
     */
    public final MutableLiveData statusState = new MutableLiveData();


    public final MutableLiveData messageState = new MutableLiveData();

    public final MediatorLiveData eventChannel = new MediatorLiveData();

    public final MutableLiveData progressState = new MutableLiveData();


    public final MutableLiveData flowState = new MutableLiveData();

    public final MediatorLiveData errorChannel = new MediatorLiveData();



    public final MutableLiveData documentState = new MutableLiveData();

    public final MutableLiveData faceState = new MutableLiveData();

    public final MutableLiveData cameraState = new MutableLiveData();

    public final MutableLiveData uploadState = new MutableLiveData();

    public final MutableLiveData resultState = new MutableLiveData();

    public final MutableLiveData retryState = new MutableLiveData();

    public final MutableLiveData cancelState = new MutableLiveData();

    public final MutableLiveData enabledState;

    public final MutableLiveData closeState;

    /**
     * enabledState alone starts with a value, FALSE. setValue checks the thread, so this object
     * must be constructed on the main thread.
     */
    public StateLiveData() {
        MutableLiveData mutableLiveData = new MutableLiveData();
        mutableLiveData.setValue(Boolean.FALSE);
        this.enabledState = mutableLiveData;
        this.closeState = new MutableLiveData();
    }
}
