package com.gallaza.gallazaSdk.api.ui

/**
 * View data required for rendering the suspected results screen UI.
 */
data class IdentificationSuspectedResultsViewComposeViewData(
    val gallazaComposeBases: GallazaComposeBases,
    val resources: IdentificationSuspectedResultsViewResources,
)
