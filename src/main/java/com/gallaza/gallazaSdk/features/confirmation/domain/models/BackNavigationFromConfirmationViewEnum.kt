/*
 * Destinations for back navigation from the confirmation view: four screens to return to, or
 * closing the SDK.
 */
package com.gallaza.gallazaSdk.features.confirmation.domain.models

internal enum class BackNavigationFromConfirmationViewEnum {
        NavigateToDocumentSelection,
        NavigateToCountrySelection,
        CloseSDK,
        NavigateToProviderSelection,
        NavigateToQuestionnaire
}
