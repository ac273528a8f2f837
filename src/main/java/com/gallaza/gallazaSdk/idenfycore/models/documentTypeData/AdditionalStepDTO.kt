/*
 * Holds an additional step's nested text map and untyped settings map, bound by Moshi to the
 * "texts" and "settings" keys; either may be null.
 */
package com.gallaza.gallazaSdk.idenfycore.models.documentTypeData

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
class AdditionalStepDTO(
    texts: Map<String?, Map<String?, String?>?>? = null,
    settings: Map<String?, Any?>? = null
) {
    @field:Json(name = "texts")
    val texts: Map<String?, Map<String?, String?>?>? = texts

    @field:Json(name = "settings")
    val settings: Map<String?, Any?>? = settings
}
