package com.gallaza.gallazaSdk.api.ui

/**
 * UI resources rendered on the suspected results view.
 */
data class IdentificationSuspectedResultsViewResources(
    val title: String,
    val description: SuspectedResultsDescriptionResources,
    val buttonResources: SuspectedResultsButtonResources,
)
