/*
 * Moshi model telling whether a bundle exists, with an optional url to it.
 */
package com.gallaza.gallazaSdk.core.domain.models

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
class SmartEnginesBundleResponse(
    @field:Json(name = "exists") var exists: Boolean,
    @field:Json(name = "url") var url: String? = null
)
