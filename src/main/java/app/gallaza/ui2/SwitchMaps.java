/*
 * Builds two lookup tables at class load that turn enum ordinals into case numbers 1 to 3. Each
 * array has one slot per constant of its enum; listed constants get their number, and any other
 * constant stays 0.
 */
package app.gallaza.ui2;

import com.gallaza.gallazaSdk.core.domain.models.GallazaProcessingStatus;
import com.gallaza.gallazaSdk.identificationresults.domain.models.HandleBackActionFromIdentificationResultsEnum;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$core$domain$models$GallazaProcessingStatus;
    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$identificationresults$domain$models$HandleBackActionFromIdentificationResultsEnum;

    static {
        // For example, if FINISHED has ordinal 2, the slot statusMap[2] holds 1, and a lookup for
        // a constant not listed below returns 0.
        int[] statusMap = new int[GallazaProcessingStatus.values().length];
        try {
            // Each entry is set separately so that a constant missing from the enum at runtime
            // skips only its own slot instead of failing class initialization.
            statusMap[GallazaProcessingStatus.FINISHED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMap[GallazaProcessingStatus.PROCESSING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMap[GallazaProcessingStatus.NOT_STARTED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$gallaza$gallazaSdk$core$domain$models$GallazaProcessingStatus = statusMap;
        // Same scheme for the back-navigation actions: document selection maps to 1, country
        // selection to 2, and camera session to 3.
        int[] backActionMap = new int[HandleBackActionFromIdentificationResultsEnum.values().length];
        try {
            backActionMap[HandleBackActionFromIdentificationResultsEnum.NavigateToDocumentSelection.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            backActionMap[HandleBackActionFromIdentificationResultsEnum.NavigateToCountrySelection.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            backActionMap[HandleBackActionFromIdentificationResultsEnum.NavigateToCameraSession.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$gallaza$gallazaSdk$identificationresults$domain$models$HandleBackActionFromIdentificationResultsEnum = backActionMap;
    }
}
