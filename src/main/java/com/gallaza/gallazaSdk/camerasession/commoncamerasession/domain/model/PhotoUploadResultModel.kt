/*
 * Holds the outcome of one photo upload as read from JSON: a required success flag plus optional
 * continue, retry, validity and error details.
 */
package com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model

import com.squareup.moshi.Json

import androidx.annotation.Keep

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.ErrorMessage

/**
 * Every field except success is nullable with a null default, so absent data stays null.
 */
@Keep
class PhotoUploadResultModel(
    @field:Json(name = "success")
    var success: Boolean,
    @field:Json(name = "canContinue")
    var canContinue: Boolean? = null,
    @field:Json(name = "canRetry")
    var canRetry: Boolean? = null,
    @field:Json(name = "errorMessage")
    var errorMessage: ErrorMessage? = null,
    @field:Json(name = "requestValid")
    var requestValid: Boolean? = null,
    @field:Json(name = "errorIdentifier")
    var errorIdentifier: String? = null,
    var isImageUploaded: Boolean? = null
)
