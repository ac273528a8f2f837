package gallaza.photo;

import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.event.HandleBackActionFromCameraSessionEnum;

/**
 * Where a back press from the current screen leads. The flow sets it when it opens a screen;
 * until then back closes the SDK. Java, so that Kotlin callers can read it both as the property
 * (backAction, action) and through its getters, as they do.
 */
public final class BackActionProvider {
    private HandleBackActionFromCameraSessionEnum backAction = HandleBackActionFromCameraSessionEnum.CloseSDK;

    public HandleBackActionFromCameraSessionEnum getBackAction() {
        return this.backAction;
    }

    public void setBackAction(HandleBackActionFromCameraSessionEnum backAction) {
        this.backAction = backAction;
    }

    public HandleBackActionFromCameraSessionEnum getAction() {
        return this.backAction;
    }

    public HandleBackActionFromCameraSessionEnum currentAction() {
        return this.backAction;
    }
}
