/*
 * Holds the liveness enrollment reply: success and processing flags, a scan result blob, continue
 * and retry flags, and an error identifier plus message.
 */
package com.gallaza.gallazaSdk.liveness.idcheck.domain.models

import com.squareup.moshi.Json

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.ErrorMessage

/**
 * Moshi maps each JSON key to the same-named field. Every field is nullable and defaults to null,
 * so a missing key leaves null. Keep stops shrinking from removing it.
 */
@Keep
@StabilityInferred(parameters = 0)
class LivenessEnrollmentResponseModel(
        @field:Json(name = "success")
        var success: Boolean? = null,

        @field:Json(name = "wasProcessed")
        var wasProcessed: Boolean? = null,

        @field:Json(name = "scanResultBlob")
        var scanResultBlob: String? = null,

        @field:Json(name = "canContinue")
        var canContinue: Boolean? = null,

        @field:Json(name = "canRetry")
        var canRetry: Boolean? = null,

        @field:Json(name = "errorIdentifier")
        var errorIdentifier: String? = null,

        @field:Json(name = "errorMessage")
        var errorMessage: ErrorMessage? = null
)
