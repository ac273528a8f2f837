package com.gallaza.gallazaSdk.identificationresults.presentation.state

import app.results.model.IdentificationResults

/**
 * The manual review as the waiting screen sees it: not checked yet, still waiting (with the time
 * text to show), or one of the three outcomes.
 */
sealed class ManualIdentificationResultsState {
    object NotStartedChecking : ManualIdentificationResultsState()
    data class WaitingForResults(val time: String) : ManualIdentificationResultsState()
    data class ManualIdentificationResultSuccess(val identificationResults: IdentificationResults) : ManualIdentificationResultsState()
    data class ManualIdentificationResultFailed(val string: String) : ManualIdentificationResultsState()
    object ManualIdentificationResultSuspected : ManualIdentificationResultsState()
}
