package com.gallaza.gallazaSdk.api.ui

import kotlin.Function0

/**
 * Either no button at all, or a visible one with title and action.
 */
sealed class SuspectedResultsButton {
    data object SuspectedResultsButtonHidden : SuspectedResultsButton()

    data class SuspectedResultsButtonVisible(
        val buttonTitle: String,
        val buttonAction: Function0<Any?>,
    ) : SuspectedResultsButton()
}
