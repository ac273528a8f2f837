package com.gallaza.gallazaSdk.faceauthentication.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

/** The body of liveliness/authenticate/v3: one finished face scan under the liveness session token. */
@Keep
class FaceAuthenticationRequestBody(
    @field:Json(name = "authToken") val authToken: String? = null,
    @field:Json(name = "sessionToken") val sessionToken: String? = null,
    @field:Json(name = "faceScan") val faceScan: String? = null,
    @field:Json(name = "auditTrail") val auditTrail: Array<String?>? = null,
    @field:Json(name = "lowQualityAuditTrailImage") val lowQualityAuditTrailImage: String? = null,
)
