/*
 * Models the mapped outcome of a manual identification as one of four cases: success with results,
 * failure with text, suspicion, or waiting with a time.
 */
package com.gallaza.gallazaSdk.identificationresults.domain.models

import app.results.model.IdentificationResults as ManualIdentificationResults

internal sealed class ManualIdentificationMappedResult {
    data class ManualIdentificationResultSuccess(val manualIdentificationResults: ManualIdentificationResults) : ManualIdentificationMappedResult()
    data class ManualIdentificationResultFailed(val string: String) : ManualIdentificationMappedResult()
    /**
     * Carries no data, so one shared instance stands for every suspected outcome.
     */
    object ManualIdentificationResultSuspected : ManualIdentificationMappedResult()
    data class WaitingForResults(val time: String) : ManualIdentificationMappedResult()
}
