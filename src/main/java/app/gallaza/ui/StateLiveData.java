package app.gallaza.ui;

import androidx.lifecycle.M_2;
import androidx.lifecycle.N_2;

/**
 * Holds state observables plus two M_2 channels, all created eagerly.
 */
public final class StateLiveData {
    public final N_2 statusState = new N_2();


    public final N_2 messageState = new N_2();

    public final M_2 eventChannel = new M_2();

    public final N_2 progressState = new N_2();


    public final N_2 flowState = new N_2();

    public final M_2 errorChannel = new M_2();



    public final N_2 documentState = new N_2();

    public final N_2 faceState = new N_2();

    public final N_2 cameraState = new N_2();

    public final N_2 uploadState = new N_2();

    public final N_2 resultState = new N_2();

    public final N_2 retryState = new N_2();

    public final N_2 cancelState = new N_2();

    public final N_2 enabledState;

    public final N_2 closeState;

    public StateLiveData() {
        // enabledState is set to FALSE at construction. No other field is given a value here.
        N_2 mutableLiveData = new N_2();
        mutableLiveData.l(Boolean.FALSE);
        this.enabledState = mutableLiveData;
        this.closeState = new N_2();
    }
}
