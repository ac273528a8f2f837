package app.dispatch2;

import androidx.lifecycle.MutableLiveData;

import app.crash.PartnerInfoHolder;
import app.flow.BooleanEvent;

/**
 * The view model's state for starting the verification flow: the partner's settings, the
 * navigation events the activity observes (one BooleanEvent per navigation), and whether the flow
 * has already finished, in which case it proceeds without onboarding or the zoom ID check.
 */
public final class SdkConfigHolder {
    public final PartnerInfoHolder partnerInfoHolder;

    public final MutableLiveData<BooleanEvent> navigationEvents = new MutableLiveData<>();

    public boolean flowFinished;

    public SdkConfigHolder(PartnerInfoHolder partnerInfoHolder) {
        this.partnerInfoHolder = partnerInfoHolder;
    }

    public boolean isFlowFinished() {
        return flowFinished;
    }

    /** Instructions are skipped when the partner turned them off (no partner settings: they are shown). */
    public boolean shouldSkipInstructions() {
        com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo partnerInfo = partnerInfoHolder != null ? partnerInfoHolder.value : null;
        return partnerInfo != null && !partnerInfo.getShowInstruction();
    }

    /** The state the camera screens observe for their preview image. */
    public final MutableLiveData<Object> stateLiveData = new MutableLiveData<>();

    /** The upload screen's status line (a status.StatusEvent); null shows nothing new. */
    public final MutableLiveData<status.StatusEvent> statusLiveData = new MutableLiveData<>();

    /** Set while a request the screens wait for (the NFC key request) is running. */
    public boolean isLoading;

    /** The uploaded photos' presenter the NFC screen reports its step status to (null until set). */
    public app.upload.UploadedPhotosPresenter flowController;

    /** The photo result screen's back result (true goes back to the camera for a retake). */
    public final MutableLiveData<Object> setResultEvent = new MutableLiveData<>();

    /** Set when the SDK is to close from a capture screen; the screen finishes the activity. */
    public final MutableLiveData<Object> closeEvent = new MutableLiveData<>();

    /** Whether the capture instructions are to stay hidden (the partner skips them). */
    public boolean isInstructionHidden() {
        return shouldSkipInstructions();
    }
}
