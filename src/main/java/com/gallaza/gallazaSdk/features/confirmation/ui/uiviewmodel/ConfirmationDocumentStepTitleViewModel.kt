/*
 * A step title comes either as an Int resource id or as a ready-made String, so a `when` over this
 * sealed class must handle both subclasses.
 */
package com.gallaza.gallazaSdk.features.confirmation.ui.uiviewmodel

internal sealed class ConfirmationDocumentStepTitleViewModel {
    data class TitleIntProvided(val title: Int) : ConfirmationDocumentStepTitleViewModel()
    data class TitleStringProvided(val title: String) : ConfirmationDocumentStepTitleViewModel()
}
