package com.gallaza.gallazaSdk.navigation.domain.models

/**
 * Lists four navigation targets, from document selection to closing the SDK.
 */
enum class CountrySkippingNavigationEnum {
    NavigateToDocumentSelection,
    NavigateToCountrySelection,
    CloseSDK,
    NavigateToCameraForAnalyzation
}
