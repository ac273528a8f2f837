package com.gallaza.gallazaSdk.faceauthentication.domain.models

import com.gallaza.gallazaSdk.core.domain.models.EnvironmentEnum
import com.squareup.moshi.Json

/**
 * The backend's answer about a face authentication token: the method and type the face
 * authentication runs with, the partner's environment, whether Sentry logging and the SDK's
 * default views are on, and, for active liveness, a session token.
 */
class FaceAuthenticationTokenTypeResponse(
    @field:Json(name = "method") val method: FaceAuthenticationMethod? = null,
    @field:Json(name = "type") val type: FaceAuthenticationType? = null,
    @field:Json(name = "environment") val environment: EnvironmentEnum? = null,
    @field:Json(name = "logSentry") val logSentry: Boolean? = null,
    @field:Json(name = "defaultViewsEnabled") val defaultViewsEnabled: Boolean? = null,
    @field:Json(name = "sessionToken") val sessionToken: String? = null,
    @Json(name = "detectionTypes") val detectionTypes: List<String>? = null,
)
