/*
 * Enumerates three navigation targets, one of which a back action selects.
 */
package com.gallaza.gallazaSdk.identificationresults.domain.models

enum class HandleBackActionFromIdentificationResultsEnum {
    NavigateToDocumentSelection,
    NavigateToCountrySelection,
    NavigateToCameraSession
}
