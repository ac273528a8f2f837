/*
 * Maps each HandleBackActionFromCameraSessionEnum constant's ordinal to a small case number, 1 for
 * CloseSDK and 2 for NavigateToProviderSelection, so a switch can branch on a fixed int.
 */
package app.gallaza.camerasession;

import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.event.HandleBackActionFromCameraSessionEnum;

public abstract class BackActionOrdinals {

    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$camerasession$commoncamerasession$domain$model$event$HandleBackActionFromCameraSessionEnum;

    static {
        int[] ordinals = new int[HandleBackActionFromCameraSessionEnum.values().length];
        // If a constant is missing from the enum at run time, NoSuchFieldError is swallowed and
        // that slot keeps the default 0.
        try {
            ordinals[HandleBackActionFromCameraSessionEnum.CloseSDK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HandleBackActionFromCameraSessionEnum.NavigateToProviderSelection.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallaza$gallazaSdk$camerasession$commoncamerasession$domain$model$event$HandleBackActionFromCameraSessionEnum = ordinals;
    }
}
