package com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult

import com.squareup.moshi.Json

import androidx.annotation.Keep

/**
 * Represents a standard authentication result coming from backend response
 */
@Keep
class AuthenticationResultResponseInternalDTO(

    @field:Json(name = "processingStatus")
    var processingStatus: String? = null,

    /** attempts left to try scanning */
    @field:Json(name = "attemptsLeft")
    var attemptsLeft: String? = null,

    /** if document is supported */
    @field:Json(name = "documentSupported")
    var documentSupported: Boolean? = null,

    @field:Json(name = "identificationStatus")
    var identificationStatus: String? = null,

    /** Value for Country match status: true/false/null */
    @field:Json(name = "countryMatch")
    var countryMatch: Boolean? = null,

    @field:Json(name = "errorMessage")
    var errorMessage: ErrorMessage? = null,

    /** If MRZ number found in the document: true/false/null */
    @field:Json(name = "mrzFound")
    var mrzFound: Boolean? = null,

    /** Steps required to retake */
    @field:Json(name = "retakeSteps")
    var retakeSteps: RetakeStepsDTO? = null,

    /** Value for Liveliness match status: true/false/null */
    @field:Json(name = "zoomLiveliness")
    var zoomLiveliness: Boolean? = null,

    @field:Json(name = "manualReviewed")
    var manualReviewed: Boolean? = null,

    /** Whether manual review is completed with success: true/false */
    @field:Json(name = "manualApproved")
    var manualApproved: Boolean? = null,

    /** Whether manual review will be triggered for this verification: true/false */
    @field:Json(name = "willBeManuallyReviewed")
    var willBeManuallyReviewed: Boolean? = null,

    /** Whether user was given nfc retry functionality */
    @field:Json(name = "nfcRetry")
    var nfcRetry: Boolean? = null,

    /** Whether nfc scanning failed */
    @field:Json(name = "nfcFailed")
    var nfcFailed: Boolean? = null,

    @field:Json(name = "urjanetStatus")
    var urjanetStatus: String? = null
)
