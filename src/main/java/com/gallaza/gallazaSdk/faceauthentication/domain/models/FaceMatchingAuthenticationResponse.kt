package com.gallaza.gallazaSdk.faceauthentication.domain.models

import com.squareup.moshi.Json

/** The backend's face-matching answer: whether it matched (and was live), the attempts left and whether a retry is allowed. */
class FaceMatchingAuthenticationResponse(
    @field:Json(name = "success") val success: Boolean? = null,
    @field:Json(name = "livenessSuccess") val livenessSuccess: Boolean? = null,
    @field:Json(name = "attemptsLeft") val attemptsLeft: Int? = null,
    @field:Json(name = "canRetry") val canRetry: Boolean? = null,
)
