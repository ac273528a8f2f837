/*
 * Maps each ZoomIdCheckInitializationParentVC ordinal to a dense switch index, 1 to 5 in the order
 * DocumentsSelection, IdentificationResults, SplashScreen, ConfirmationView, CountrySelection,
 * with any unlisted constant keeping 0.
 */
package app.flow;

import com.gallaza.gallazaSdk.liveness.idcheck.presentation.models.ZoomIdCheckInitializationParentVC;

/**
 * Switch table for {@link ZoomIdCheckInitializationParentVC}.
 */
public abstract class ZoomSwitchMap {
    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$liveness$idcheck$presentation$models$ZoomIdCheckInitializationParentVC;

    static {
        // Sizing from values() gives every ordinal of the runtime enum a slot.
        int[] table = new int[ZoomIdCheckInitializationParentVC.values().length];
        // NoSuchFieldError is caught per constant, so an enum lacking one still builds the table
        // with that slot left at 0.
        try {
            table[ZoomIdCheckInitializationParentVC.DocumentsSelection.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[ZoomIdCheckInitializationParentVC.IdentificationResults.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[ZoomIdCheckInitializationParentVC.SplashScreen.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[ZoomIdCheckInitializationParentVC.ConfirmationView.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[ZoomIdCheckInitializationParentVC.CountrySelection.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallaza$gallazaSdk$liveness$idcheck$presentation$models$ZoomIdCheckInitializationParentVC = table;
    }
}
