package com.gallaza.gallazaSdk.faceauthentication.domain.models

import com.squareup.moshi.Json

/** The backend's liveness-authentication answer (liveliness/authenticate/v3), also built from an enrollment answer. */
class LivenessAuthenticationResponse(
    @field:Json(name = "success") val success: Boolean? = null,
    @field:Json(name = "matchLevel") val matchLevel: Boolean? = null,
    @field:Json(name = "attemptsLeft") val attemptsLeft: Int? = null,
    @field:Json(name = "canRetry") val canRetry: Boolean? = null,
)
