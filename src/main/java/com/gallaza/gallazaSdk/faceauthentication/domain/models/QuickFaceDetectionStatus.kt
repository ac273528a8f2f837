package com.gallaza.gallazaSdk.faceauthentication.domain.models

/**
 * Where quick face detection stands after a frame with the face inside the oval: too few frames
 * yet, the first loading frame, loading, or done.
 */
enum class QuickFaceDetectionStatus {
    LOW_ATTEMPTS,
    STARTED_LOADING,
    LOADING,
    SUCCESS,
}
