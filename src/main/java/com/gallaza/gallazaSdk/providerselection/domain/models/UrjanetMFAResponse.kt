/*
 * Moshi fills these nullable fields from JSON keys of the same names; any missing key keeps its
 * null default, and metaData holds arbitrary decoded values.
 */
package com.gallaza.gallazaSdk.providerselection.domain.models

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
class UrjanetMFAResponse(
        @field:Json(name = "success")
        val success: Boolean? = null,
        @field:Json(name = "challenge")
        val challenge: String? = null,
        @field:Json(name = "requestId")
        val requestId: String? = null,
        @field:Json(name = "metaData")
        val metaData: Map<String, Any>? = null
)
