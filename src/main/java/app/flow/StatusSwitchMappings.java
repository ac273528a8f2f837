/*
 * Holds two lookup tables, built once at class load, that map enum ordinals to 1-based case
 * numbers for switches over the manual identification status and over the country-skipping
 * navigation target.
 */
package app.flow;

import com.gallaza.gallazaSdk.identificationresults.data.models.InternalManualIdentificationStatus;
import com.gallaza.gallazaSdk.navigation.domain.models.CountrySkippingNavigationEnum;

public abstract class StatusSwitchMappings {
    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$identificationresults$data$models$InternalManualIdentificationStatus;
    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$navigation$domain$models$CountrySkippingNavigationEnum;

    static {
        // Slots for constants not listed stay 0; for example, APPROVED maps to 3 and SUSPECTED to
        // 5.
        int[] iArr = new int[InternalManualIdentificationStatus.values().length];
        // Each assignment sits in its own try, so a constant missing from the enum at run time,
        // which throws NoSuchFieldError, skips only its own slot.
        try {
            iArr[InternalManualIdentificationStatus.INACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[InternalManualIdentificationStatus.WAITING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[InternalManualIdentificationStatus.APPROVED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[InternalManualIdentificationStatus.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[InternalManualIdentificationStatus.SUSPECTED.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$gallaza$gallazaSdk$identificationresults$data$models$InternalManualIdentificationStatus = iArr;
        // The second table covers four navigation constants, with CloseSDK at 3 and
        // NavigateToCameraForAnalyzation at 4; any other constant keeps 0.
        int[] iArr2 = new int[CountrySkippingNavigationEnum.values().length];
        try {
            iArr2[CountrySkippingNavigationEnum.NavigateToCountrySelection.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[CountrySkippingNavigationEnum.NavigateToDocumentSelection.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[CountrySkippingNavigationEnum.CloseSDK.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[CountrySkippingNavigationEnum.NavigateToCameraForAnalyzation.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$gallaza$gallazaSdk$navigation$domain$models$CountrySkippingNavigationEnum = iArr2;
    }
}
