/*
 * Outcomes of one face check: position in the oval, distance, face count, closed eyes, or failure.
 */
package com.gallaza.gallazaSdk.camerasession.facecamerasession.ui.uiviewmodels

enum class FaceDetectionResultModel {
    FaceInsideOval,
    FaceOutsideOval,
    FaceNotDetected,
    FaceDetectionFailure,
    FaceTooFarAway,
    FaceTooClose,

    TooManyFaces,

    EyesClosed
}
