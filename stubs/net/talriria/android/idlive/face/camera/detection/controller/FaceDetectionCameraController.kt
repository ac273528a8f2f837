// Stand-in for the face-liveness vendor SDK's camera controller interface (net.talriria idlive face camera; not served by a registry).
package net.talriria.android.idlive.face.camera.detection.controller

import net.talriria.android.idlive.face.camera.controller.OnCameraErrorListener
import net.talriria.android.idlive.face.camera.controller.OnCameraOpenedListener
import net.talriria.android.idlive.face.camera.detection.result.OnDetectionErrorListener
import net.talriria.android.idlive.face.camera.process.FrameProcessor
import net.talriria.android.idlive.face.camera.process.ImageProcessor

/** The vendor's camera: opens and previews, hands frames and photos to its processors. */
interface FaceDetectionCameraController {
    var photoProcessor: ImageProcessor?
    var frameProcessor: FrameProcessor?
    var onCameraOpenedListener: OnCameraOpenedListener?
    var onDetectionErrorListener: OnDetectionErrorListener?
    var onCameraErrorListener: OnCameraErrorListener?

    fun openCamera()
    fun closeCamera()
    fun startPreview()
    fun stopPreview()
    fun isPreviewStarted(): Boolean
    fun isCameraOpened(): Boolean
    fun doesItSupport(imageFormat: Int): Boolean
    fun setImageFormat(imageFormat: Int)
    fun startDetection()
    fun stopDetection()
    fun isAutocaptureEnabled(): Boolean
    fun setAutocaptureEnabled(value: Boolean)
    fun takePhoto()
}
