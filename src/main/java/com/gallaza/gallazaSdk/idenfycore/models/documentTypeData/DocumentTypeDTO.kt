/*
 * Describes one document type: its type string, step names, NFC flag and additional steps keyed by
 * string. All are mutable and bound by Moshi to same-named keys, and nfcSupported defaults to
 * FALSE when omitted.
 */
package com.gallaza.gallazaSdk.idenfycore.models.documentTypeData

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
class DocumentTypeDTO(
    type: String? = null,
    steps: List<String?>? = null,
    nfcSupported: Boolean? = java.lang.Boolean.FALSE,
    additionalSteps: Map<String?, AdditionalStepDTO?>? = null
) {
    @field:Json(name = "type")
    var type: String? = type

    @field:Json(name = "steps")
    var steps: List<String?>? = steps

    @field:Json(name = "nfcSupported")
    var nfcSupported: Boolean? = nfcSupported

    @field:Json(name = "additionalSteps")
    var additionalSteps: Map<String?, AdditionalStepDTO?>? = additionalSteps
}
