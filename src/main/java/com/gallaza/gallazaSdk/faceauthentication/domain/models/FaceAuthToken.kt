package com.gallaza.gallazaSdk.faceauthentication.domain.models

import com.squareup.moshi.Json

/** The face authentication's error report: the session's auth token and the SDK's logged messages per tag. */
class FaceAuthToken(
    @field:Json(name = "authToken") val authToken: String,
    @Json(name = "data") val headers: Map<String, String>? = null,
)
