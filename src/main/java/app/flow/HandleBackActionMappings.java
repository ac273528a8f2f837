/*
 * Holds a lookup from each back-action enum constant's ordinal to a 1-based case number, built
 * once when the class loads, for a switch over those constants.
 */
package app.flow;

import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.event.HandleBackActionFromCameraSessionEnum;

public abstract class HandleBackActionMappings {
    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$camerasession$commoncamerasession$domain$model$event$HandleBackActionFromCameraSessionEnum;

    static {
        // Sized to the enum's current constant count; slots not set below stay 0, which a switch
        // over this table treats as matching no case.
        int[] iArr = new int[HandleBackActionFromCameraSessionEnum.values().length];
        // A listed constant absent from the enum at run time raises NoSuchFieldError, which is
        // caught so the rest still map; for example, NavigateToCountrySelection maps to 2.
        try {
            iArr[HandleBackActionFromCameraSessionEnum.NavigateToDocumentSelection.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[HandleBackActionFromCameraSessionEnum.NavigateToCountrySelection.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[HandleBackActionFromCameraSessionEnum.NavigateToProviderSelection.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[HandleBackActionFromCameraSessionEnum.CloseSDK.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[HandleBackActionFromCameraSessionEnum.NavigateToConfirmationView.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[HandleBackActionFromCameraSessionEnum.NavigateToQuestionnaire.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$gallaza$gallazaSdk$camerasession$commoncamerasession$domain$model$event$HandleBackActionFromCameraSessionEnum = iArr;
    }
}
