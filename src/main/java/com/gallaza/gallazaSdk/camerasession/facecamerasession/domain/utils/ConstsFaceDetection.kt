/*
 * Face detection settings; the duration is a compile-time constant, while both face-size
 * thresholds are mutable vars.
 */
package com.gallaza.gallazaSdk.camerasession.facecamerasession.domain.utils

object ConstsFaceDetection {
    const val FACE_DETECTION_FRAME_TAKING_DURATION = 500L

    var faceDetectionSmallFaceThreshold = 1.35

    var faceDetectionBigFaceThreshold = 0.95
}
