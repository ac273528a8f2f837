package com.gallaza.gallazaSdk.faceauthentication.domain.models

import com.squareup.moshi.Json

/** The face-matching request: the selfie, or (when there is one) the captured image result instead. */
class FaceMatchingRequestBody(
    @Json(name = "selfie") val selfieImage: String?,
    @Json(name = "capturedImage") val capturedImageResult: String? = null,
)
