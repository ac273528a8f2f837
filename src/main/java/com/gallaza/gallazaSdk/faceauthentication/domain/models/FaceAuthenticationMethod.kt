package com.gallaza.gallazaSdk.faceauthentication.domain.models

/** How a face authentication checks the face: liveness, active liveness, or matching against a stored face. */
enum class FaceAuthenticationMethod {
    LIVENESS,
    ACTIVE_LIVENESS,
    FACE_MATCHING,
}
