/*
 * Holds the document data read back after analysis: the document type, NFC support, identification
 * step names, additional steps keyed by string, and processing ids for the whole document and for
 * its front and back. Moshi binds each field to the JSON key of the same name. All fields are
 * read-only except additionalSteps, which can be replaced after parsing.
 */
package com.gallaza.gallazaSdk.idenfycore.models.documentTypeData

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
class DocumentDataAfterAnalyzationDTO(
    documentType: String? = null,
    nfcSupported: Boolean? = java.lang.Boolean.FALSE,
    identificationSteps: List<String?>? = null,
    additionalSteps: Map<String?, AdditionalStepDTO?>? = null,
    processingId: String? = null,
    frontProcessingId: String? = null,
    backProcessingId: String? = null
) {
    @field:Json(name = "documentType")
    val documentType: String? = documentType

    /**
     * Defaults to FALSE only when a Kotlin caller leaves out the argument; the property stays
     * nullable.
     */
    @field:Json(name = "nfcSupported")
    val nfcSupported: Boolean? = nfcSupported

    @field:Json(name = "identificationSteps")
    val identificationSteps: List<String?>? = identificationSteps

    @field:Json(name = "additionalSteps")
    var additionalSteps: Map<String?, AdditionalStepDTO?>? = additionalSteps

    @field:Json(name = "processingId")
    val processingId: String? = processingId

    @field:Json(name = "frontProcessingId")
    val frontProcessingId: String? = frontProcessingId

    @field:Json(name = "backProcessingId")
    val backProcessingId: String? = backProcessingId
}
