/*
 * Models processing as either ongoing, a singleton, or finished, which carries whether a retry is
 * allowed and optional retake steps.
 */
package com.gallaza.gallazaSdk.api.models

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.RetakeSteps

sealed class GallazaProcessingResultState {

    data object PROCESSING : GallazaProcessingResultState()

    data class FINISHED(
        val canRetry: Boolean,
        val retakeSteps: RetakeSteps?
    ) : GallazaProcessingResultState()

}
