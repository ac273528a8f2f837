package com.gallaza.gallazaSdk.idenfycore.models.documentTypeData

import P9.o_2
import androidx.annotation.Keep

/**
 * Every field is var and may be changed after construction. nfcSupported defaults to FALSE.
 */
@Keep
class DocumentTypeDTO(
    type: String? = null,
    steps: List<String?>? = null,
    nfcSupported: Boolean? = java.lang.Boolean.FALSE,
    additionalSteps: Map<String?, AdditionalStepDTO?>? = null
) {
    @field:o_2(name = "type")
    var type: String? = type

    @field:o_2(name = "steps")
    var steps: List<String?>? = steps

    @field:o_2(name = "nfcSupported")
    var nfcSupported: Boolean? = nfcSupported

    @field:o_2(name = "additionalSteps")
    var additionalSteps: Map<String?, AdditionalStepDTO?>? = additionalSteps
}
