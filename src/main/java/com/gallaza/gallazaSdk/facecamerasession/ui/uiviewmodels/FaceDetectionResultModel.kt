/*
 * Three outcomes of locating a face relative to the camera's oval guide.
 */
package com.gallaza.gallazaSdk.facecamerasession.ui.uiviewmodels

internal enum class FaceDetectionResultModel {
    FaceInsideOval, FaceOutsideOval, FaceNotDetected
}
