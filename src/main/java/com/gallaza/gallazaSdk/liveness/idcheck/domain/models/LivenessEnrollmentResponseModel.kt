package com.gallaza.gallazaSdk.liveness.idcheck.domain.models

import serialization.JsonName

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.ErrorMessage

/**
 * Every field is nullable and defaults to null, so a key missing from the response stays null.
 * Callers must handle null rather than assume false or empty.
 */
@Keep
@StabilityInferred(parameters = 0)
class LivenessEnrollmentResponseModel(
        @field:JsonName(name = "success")
        var success: Boolean? = null,

        @field:JsonName(name = "wasProcessed")
        var wasProcessed: Boolean? = null,

        @field:JsonName(name = "scanResultBlob")
        var scanResultBlob: String? = null,

        @field:JsonName(name = "canContinue")
        var canContinue: Boolean? = null,

        @field:JsonName(name = "canRetry")
        var canRetry: Boolean? = null,

        @field:JsonName(name = "errorIdentifier")
        var errorIdentifier: String? = null,

        @field:JsonName(name = "errorMessage")
        var errorMessage: ErrorMessage? = null
)
