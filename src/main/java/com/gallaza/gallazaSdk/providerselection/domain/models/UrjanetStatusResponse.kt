/*
 * Moshi maps the JSON "status" key into this nullable string.
 */
package com.gallaza.gallazaSdk.providerselection.domain.models

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
class UrjanetStatusResponse(
    @field:Json(name = "status")
    val status: String?
)
