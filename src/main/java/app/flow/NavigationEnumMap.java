/*
 * Maps each NavigationFromDocumentSelectionEnum ordinal to a dense switch index: 1 to 3 for the
 * three named targets, and 0 for any other constant such as CloseSDK.
 */
package app.flow;

import com.gallaza.gallazaSdk.navigation.domain.models.NavigationFromDocumentSelectionEnum;

/**
 * Switch table for {@link NavigationFromDocumentSelectionEnum}.
 */
public abstract class NavigationEnumMap {
    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$navigation$domain$models$NavigationFromDocumentSelectionEnum;

    static {
        int[] table = new int[NavigationFromDocumentSelectionEnum.values().length];
        // Each store sits in its own try, so a constant missing from the runtime enum leaves its
        // slot at 0 while the others still fill.
        try {
            table[NavigationFromDocumentSelectionEnum.NavigateToCountrySelection.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[NavigationFromDocumentSelectionEnum.NavigateToProviderSelection.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[NavigationFromDocumentSelectionEnum.NavigateToQuestionnaire.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallaza$gallazaSdk$navigation$domain$models$NavigationFromDocumentSelectionEnum = table;
    }
}
