package com.gallaza.gallazaSdk.navigation.domain.models

/**
 * Four navigation targets, from country selection to a questionnaire or closing.
 */
enum class NavigationFromDocumentSelectionEnum {
    NavigateToCountrySelection,
    CloseSDK,
    NavigateToProviderSelection,
    NavigateToQuestionnaire
}
