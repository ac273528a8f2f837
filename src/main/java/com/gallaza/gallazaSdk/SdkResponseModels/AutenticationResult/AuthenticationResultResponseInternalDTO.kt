package com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult

import P9.o_2

import androidx.annotation.Keep

/**
 * Represents a standard authentication result coming from backend response
 */
@Keep
class AuthenticationResultResponseInternalDTO(

    @field:o_2(name = "processingStatus")
    var processingStatus: String? = null,

    /** attempts left to try scanning */
    @field:o_2(name = "attemptsLeft")
    var attemptsLeft: String? = null,

    /** if document is supported */
    @field:o_2(name = "documentSupported")
    var documentSupported: Boolean? = null,

    @field:o_2(name = "identificationStatus")
    var identificationStatus: String? = null,

    /** Value for Country match status: true/false/null */
    @field:o_2(name = "countryMatch")
    var countryMatch: Boolean? = null,

    @field:o_2(name = "errorMessage")
    var errorMessage: ErrorMessage? = null,

    /** If MRZ number found in the document: true/false/null */
    @field:o_2(name = "mrzFound")
    var mrzFound: Boolean? = null,

    /** Steps required to retake */
    @field:o_2(name = "retakeSteps")
    var retakeSteps: RetakeStepsDTO? = null,

    /** Value for Liveliness match status: true/false/null */
    @field:o_2(name = "zoomLiveliness")
    var zoomLiveliness: Boolean? = null,

    @field:o_2(name = "manualReviewed")
    var manualReviewed: Boolean? = null,

    /** Whether manual review is completed with success: true/false */
    @field:o_2(name = "manualApproved")
    var manualApproved: Boolean? = null,

    /** Whether manual review will be triggered for this verification: true/false */
    @field:o_2(name = "willBeManuallyReviewed")
    var willBeManuallyReviewed: Boolean? = null,

    /** Whether user was given nfc retry functionality */
    @field:o_2(name = "nfcRetry")
    var nfcRetry: Boolean? = null,

    /** Whether nfc scanning failed */
    @field:o_2(name = "nfcFailed")
    var nfcFailed: Boolean? = null,

    @field:o_2(name = "urjanetStatus")
    var urjanetStatus: String? = null
)
