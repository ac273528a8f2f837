/*
 * Bundles the texts, two card titles, observable state and time values, and back-to-account button
 * resources for the manual-review waiting screen; it holds no logic.
 */
package com.gallaza.gallazaSdk.api.ui

import com.gallaza.gallazaSdk.identificationresults.presentation.state.BackToAccountButtonResources
import common.ObservableValue

data class ManualReviewingIdentificationResultsStatusWaitingComposeViewResources(
    val title: String,
    val description: String,
    val durationDescription: String,
    val firstCardTitle: String,
    val secondCardTitle: String,
    val state: ObservableValue,
    val time: ObservableValue,
    val backToAccountButtonResources: BackToAccountButtonResources,
)
