/*
 * Builds a lookup table, indexed by the ordinal of BackNavigationFromConfirmationViewEnum, that
 * turns each back-navigation target into a fixed case number from 1 to 5 for an int switch. The
 * slot of any constant that is not assigned stays 0.
 */
package app.confirmation.ui;

import com.gallaza.gallazaSdk.features.confirmation.domain.models.BackNavigationFromConfirmationViewEnum;

public abstract class BackNavigationMappings {
    /**
     * Filled once by the static block below; its length equals the enum's value count when the
     * class loads.
     */
    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$features$confirmation$domain$models$BackNavigationFromConfirmationViewEnum;

    static {
        int[] mapping = new int[BackNavigationFromConfirmationViewEnum.values().length];
        // Each assignment has its own try, so a constant missing at run time raises a
        // NoSuchFieldError that is swallowed. Only that slot stays 0, and the other cases still
        // map.
        try {
            mapping[BackNavigationFromConfirmationViewEnum.NavigateToCountrySelection.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackNavigationFromConfirmationViewEnum.NavigateToDocumentSelection.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackNavigationFromConfirmationViewEnum.CloseSDK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackNavigationFromConfirmationViewEnum.NavigateToProviderSelection.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackNavigationFromConfirmationViewEnum.NavigateToQuestionnaire.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallaza$gallazaSdk$features$confirmation$domain$models$BackNavigationFromConfirmationViewEnum = mapping;
    }
}
