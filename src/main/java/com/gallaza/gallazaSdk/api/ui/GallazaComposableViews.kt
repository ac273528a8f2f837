package com.gallaza.gallazaSdk.api.ui

import androidx.compose.runtime.Composable

/**
 * Composables the host app supplies in place of the SDK's own result screens. A screen whose
 * composable is null draws nothing of the host's.
 */
class GallazaComposableViews(
    private val manualReviewingIdentificationResultsStatusWaitingComposable:
        (@Composable (GallazaManualReviewingIdentificationResultsStatusWaitingComposeViewData) -> Unit)? = null,
    private val identificationSuspectedResultsComposable:
        (@Composable (IdentificationSuspectedResultsViewComposeViewData) -> Unit)? = null,
) {

    fun getManualReviewingIdentificationResultsStatusWaitingComposable():
        (@Composable (GallazaManualReviewingIdentificationResultsStatusWaitingComposeViewData) -> Unit)? =
        manualReviewingIdentificationResultsStatusWaitingComposable

    fun getIdentificationSuspectedResultsComposable():
        (@Composable (IdentificationSuspectedResultsViewComposeViewData) -> Unit)? =
        identificationSuspectedResultsComposable
}
