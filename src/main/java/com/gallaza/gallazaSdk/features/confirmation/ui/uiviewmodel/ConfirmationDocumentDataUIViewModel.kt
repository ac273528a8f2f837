/*
 * Confirmation screen data, with the image and title as Int resource ids plus an ordered list of
 * step titles.
 */
package com.gallaza.gallazaSdk.features.confirmation.ui.uiviewmodel

internal data class ConfirmationDocumentDataUIViewModel(
        val documentImageRes: Int,
        val stepTitleRes: Int,
        val stepListRes: List<ConfirmationDocumentStepTitleViewModel>
)
