/*
 * Holds a lookup table from each back-action enum constant's ordinal to a fixed case number: 1 for
 * CloseSDK and 2 for NavigateToProviderSelection. The table is built once, when the class
 * initializes.
 */
package camerasession.ui;

import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.event.HandleBackActionFromCameraSessionEnum;

public abstract class BackActionSwitchMap {
    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$camerasession$commoncamerasession$domain$model$event$HandleBackActionFromCameraSessionEnum;

    static {
        // The array is sized by the constant count, so any slot not set below stays 0. Each catch
        // leaves its slot at 0 when that constant is absent at run time, instead of failing
        // initialization.
        int[] is = new int[HandleBackActionFromCameraSessionEnum.values().length];
        try {
            is[HandleBackActionFromCameraSessionEnum.CloseSDK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[HandleBackActionFromCameraSessionEnum.NavigateToProviderSelection.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallaza$gallazaSdk$camerasession$commoncamerasession$domain$model$event$HandleBackActionFromCameraSessionEnum = is;
    }
}
