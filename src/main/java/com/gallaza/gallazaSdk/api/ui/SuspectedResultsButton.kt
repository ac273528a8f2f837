package com.gallaza.gallazaSdk.api.ui

import app.lambda.Lambda0

/**
 * Either no button at all, or a visible one with title and action.
 */
sealed class SuspectedResultsButton {
    data object SuspectedResultsButtonHidden : SuspectedResultsButton()

    data class SuspectedResultsButtonVisible(
        val buttonTitle: String,
        val buttonAction: Lambda0,
    ) : SuspectedResultsButton()
}
