/*
 * Groups the shared Compose bases with the resources for the manual-review waiting screen.
 */
package com.gallaza.gallazaSdk.api.ui

data class GallazaManualReviewingIdentificationResultsStatusWaitingComposeViewData(
    val gallazaComposeBases: GallazaComposeBases,
    val resources: ManualReviewingIdentificationResultsStatusWaitingComposeViewResources,
)
