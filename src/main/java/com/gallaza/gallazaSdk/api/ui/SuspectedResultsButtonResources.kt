package com.gallaza.gallazaSdk.api.ui

/**
 * Action button resources rendered on the suspected results view.
 */
data class SuspectedResultsButtonResources(
    val suspectedResultsButton: SuspectedResultsButton
)
