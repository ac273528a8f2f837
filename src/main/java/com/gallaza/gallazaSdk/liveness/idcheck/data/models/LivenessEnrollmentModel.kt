package com.gallaza.gallazaSdk.liveness.idcheck.data.models

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * The body of liveliness/enrollment/v4: one finished face scan with its audit trail images, the
 * liveness session token it was made under, and a request id made fresh for the upload.
 */
@Keep
class LivenessEnrollmentModel(
    @field:Json(name = "authToken") val authToken: String? = null,
    @field:Json(name = "sessionToken") val sessionToken: String? = null,
    @field:Json(name = "faceScan") val faceScan: String? = null,
    @field:Json(name = "auditTrail") val auditTrail: Array<String?>? = null,
    @field:Json(name = "lowQualityAuditTrailImage") val lowQualityAuditTrailImage: String? = null,
    @field:Json(name = "requestId") val requestId: String? = null,
)
