package com.gallaza.gallazaSdk.errorhandling.domain.models

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * The body of /identification/error: the session's auth token and what the SDK logged so far,
 * one entry per logging tag (TokenCache's data), so the backend sees how the flow got to the error.
 */
@Keep
class ErrorReportModel(
    @field:Json(name = "authToken") val authToken: String? = null,
    @field:Json(name = "data") val data: Map<String, String>? = null,
)
