/*
 * Routes camera frames for the face camera. isDebug picks whether analyze or process forwards
 * them, and processFrame then either serves a pending one-shot request or runs face detection. A
 * capture request turns the next frame into a bitmap, delivers it to the fragment's deliverPhoto
 * as a WITH_FRAMES result, then drops cameraPermissionCallback. A frame request sends a scaled,
 * rotated, JPEG-compressed copy to the liveness controller. With no request pending and face
 * detection needed, ML Kit runs on the frame while the analyzer thread waits on a latch handed to
 * the result handlers; the frame is then finished on an IO coroutine.
 */
package app.framecapture

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.camera.FaceCameraFragment
import app.camera.FaceDetectionCallback
import app.capture2.CapturedBitmap
import app.camera.CameraPermissionCallback
import app.photo.PhotoTakingResult
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.CameraXPhotoTakingType
import com.gallaza.gallazaSdk.camerasession.facecamerasession.ui.uiviewmodels.FaceDetectionResultModel
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.talriria.android.idlive.face.camera.process.FrameProcessor

/**
 * cameraFragment must be a FaceCameraFragment, since the detection path casts it. isDebug picks
 * the entry point: true serves only process, while false or null serves only analyze.
 */
class FrameAnalyzer(
    val cameraFragment: FaceDetectionListener,
    val isFaceDetectionNeeded: Boolean?,
    val isDebug: Boolean?,
    val loggingHandler: GallazaInternalLoggingHandlerUseCase?,
) : ImageAnalysis.Analyzer, FrameProcessor {
    /**
     * Must be set for a capture request to be served, and its fragment must be a
     * FaceCameraFragment. It is cleared after each capture, so every capture needs it set again.
     */
    var cameraPermissionCallback: CameraPermissionCallback? = null
    /**
     * Required whenever a frame request is pending, since it is dereferenced with !!. Its owner's
     * livenessController receives the JPEG bytes.
     */
    var faceDetectionCallback: FaceDetectionCallback? = null

    /**
     * One-shot request flags, cleared when a frame serves them. AtomicBoolean lets them be read on
     * the analyzer thread while being set from another thread.
     */
    val isCaptureRequested = AtomicBoolean(false)
    val isFramesRequested = AtomicBoolean(false)

    fun processFrame(image: ImageProxy) {
        // A pending request takes the frame away from face detection. If both flags are set, the
        // same frame serves the capture first and then the frame request, converting it to a
        // bitmap twice.
        if (isFramesRequested.get() || isCaptureRequested.get()) {
            if (isCaptureRequested.get()) {
                // Without cameraPermissionCallback the frame is closed, the method returns here and
                // the capture request stays set for a later frame.
                val controller = cameraPermissionCallback ?: run {
                    image.close()
                    return
                }
                isCaptureRequested.set(false)

                val degrees = image.imageInfo.rotationDegrees

                loggingHandler?.logEvent(
                    GallazaLoggingTypeEnum.CAMERALOG.tag,
                    "picture: ${image.width}, ${image.height}",
                    null
                )

                // The bitmap keeps the sensor orientation; the rotation travels separately in
                // CapturedBitmap.
                val bitmap = image.toBitmap()

                val fragment = controller.fragment as FaceCameraFragment
                fragment.loggingHandler?.logEvent(
                    GallazaLoggingTypeEnum.CAMERALOG.tag,
                    "framex_face_taken"
                )

                val capturedBitmap = CapturedBitmap(bitmap, degrees)
                val captureType = PhotoTakingResult(CameraXPhotoTakingType.WITH_FRAMES)
                fragment.deliverPhoto(capturedBitmap, captureType)

                cameraPermissionCallback = null
            }

            if (isFramesRequested.get()) {
                isFramesRequested.set(false)
                val bitmap = image.toBitmap()
                val degrees = image.imageInfo.rotationDegrees

                val out = ByteArrayOutputStream()

                // Fit the frame into 640x480 and rotate it upright before compressing
                val matrix = Matrix()
                matrix.setRectToRect(
                    RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
                    RectF(0.0f, 0.0f, 640.0f, 480.0f),
                    Matrix.ScaleToFit.CENTER
                )
                // Rotation is applied after scaling, and createBitmap shifts the result to the
                // transformed bounds. CENTER keeps the aspect ratio: a 1920x1080 frame scales by
                // one third to 640x360, and at 90 degrees it comes out 360x640.
                matrix.postRotate(degrees.toFloat())

                val outBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
                // JPEG quality is 20 out of 100, which keeps the liveness payload small.
                outBitmap.compress(Bitmap.CompressFormat.JPEG, 20, out)

                val bytes = out.toByteArray()
                val callback = faceDetectionCallback!!
                image.imageInfo.rotationDegrees
                callback.owner.livenessController.sendFrame(bytes)
            }

            // Closes the frame after both requests. A capture with no callback has already closed
            // it and returned.
            image.close()
        } else {
            // A null or false isFaceDetectionNeeded drops the frame.
            if (isFaceDetectionNeeded == true) {
                val fragment = cameraFragment as FaceCameraFragment
                val faceCaptureHandler = fragment.verificationViewModel.faceCaptureHandler
                val previewSize = fragment.previewSize
                val view = fragment.imageView
                val onResult: (FaceDetectionResultModel) -> Unit = { fragment.handleFaceDetectionResult(it) }

                // Stamped for every frame reaching this branch, including ones closed below
                // without detection.
                faceCaptureHandler.lastDetectionTime = System.currentTimeMillis()

                if (view != null) {
                    // When detection is inactive the frame is dropped. When face checking is
                    // disabled, the result is FaceInsideOval straight away and the detector never
                    // runs.
                    if (!faceCaptureHandler.isDetectionActive.get()) {
                        image.close()
                    } else if (!faceCaptureHandler.isFaceCheckEnabled.get()) {
                        image.close()
                        onResult(FaceDetectionResultModel.FaceInsideOval)
                    } else {
                        faceCaptureHandler.prepareDetection()
                        val rotationDegrees = image.imageInfo.rotationDegrees
                        // Needs the underlying media image, which is dereferenced with !!.
                        val inputImage = InputImage.fromMediaImage(image.image!!, rotationDegrees)

                        // Frame bounds as they appear after rotation, used to scale to the preview
                        val frameRect = RectF(0.0f, 0.0f, inputImage.width.toFloat(), inputImage.height.toFloat())
                        val matrix = Matrix()
                        // Rotating by 360 minus the frame rotation and mapping the rect gives the
                        // frame size as displayed. A 640x480 frame at 90 degrees becomes 480 wide
                        // and 640 tall, so a 1080x1440 preview gives scaleX = 1080/480 = 2.25 and
                        // scaleY = 1440/640 = 2.25.
                        matrix.setRotate((360 - rotationDegrees).toFloat())
                        matrix.mapRect(frameRect)
                        val scaleY = previewSize.height / (frameRect.bottom - frameRect.top)
                        val scaleX = previewSize.width / (frameRect.right - frameRect.left)

                        val latch = CountDownLatch(1)
                        // Success is handled on the main thread. Both handlers receive the latch
                        // that the analyzer thread waits on below.
                        val task = faceCaptureHandler.faceDetector.process(inputImage)
                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { faces ->
                            faceCaptureHandler.handleFaces(faces, view, scaleY, scaleX, onResult, latch)
                        }
                        task.addOnFailureListener { error ->
                            faceCaptureHandler.handleFailure(error, latch, onResult)
                        }
                        // Blocks the analyzer thread until the detector has answered for this frame
                        latch.await()

                        // The ImageProxy is passed to finishFrame on an IO coroutine; this branch
                        // does not close it itself.
                        CoroutineScope(Dispatchers.IO).launch {
                            faceCaptureHandler.finishFrame(image)
                        }
                    }
                } else {
                    image.close()
                }
            } else image.close()
        }
    }

    override fun analyze(image: ImageProxy) {
        // analyze is the CameraX ImageAnalysis entry and process is the FrameProcessor entry.
        // isDebug makes exactly one of them forward frames to processFrame, and the other closes
        // each frame it receives.
        if (isDebug == true) image.close()
        else processFrame(image)
    }

    override fun process(image: ImageProxy) {
        if (isDebug == true) processFrame(image)
        else image.close()
    }
}
