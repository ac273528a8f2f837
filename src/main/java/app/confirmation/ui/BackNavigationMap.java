/*
 * Turns the ordinal of each BackNavigationFromConfirmationViewEnum constant into a fixed case
 * number from 1 to 5, filled once at class load, so that a switch on that number can branch on the
 * enum.
 */
package app.confirmation.ui;

import com.gallaza.gallazaSdk.features.confirmation.domain.models.BackNavigationFromConfirmationViewEnum;

public abstract class BackNavigationMap {
    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$features$confirmation$domain$models$BackNavigationFromConfirmationViewEnum;

    static {
        // Sized from values() so every ordinal is a valid index; any slot not assigned below stays
        // 0.
        int[] mapping = new int[BackNavigationFromConfirmationViewEnum.values().length];
        // If a constant is missing at runtime, NoSuchFieldError is thrown here; catching it leaves
        // that slot 0 and lets the other entries still be filled.
        try {
            mapping[BackNavigationFromConfirmationViewEnum.NavigateToCountrySelection.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[BackNavigationFromConfirmationViewEnum.NavigateToDocumentSelection.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[BackNavigationFromConfirmationViewEnum.CloseSDK.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[BackNavigationFromConfirmationViewEnum.NavigateToProviderSelection.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[BackNavigationFromConfirmationViewEnum.NavigateToQuestionnaire.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$gallaza$gallazaSdk$features$confirmation$domain$models$BackNavigationFromConfirmationViewEnum = mapping;
    }
}
