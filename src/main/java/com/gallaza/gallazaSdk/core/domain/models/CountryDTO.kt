/*
 * Moshi model for a country, with an optional code mapped from JSON.
 */
package com.gallaza.gallazaSdk.core.domain.models

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
class CountryDTO(
    @field:Json(name = "code")
    var code: String? = null
)
