/*
 * Runs a CameraX face-capture pipeline. openCamera and takePhoto hand their work to the camera
 * executor, where openCameraTask builds and binds the preview and analysis use cases, and
 * analyzeFrame encodes each converted frame into a ring buffer of selfies. Face checks run on a
 * separate quality-check executor and park the first valid frame in latestValidSelfie. Once the
 * buffer holds a suitable offset frame, autocapture stops detection and delivers the pair. A
 * manual takePhoto instead waits on isReadyToTakePhoto, which analyzeFrame counts down once enough
 * frames are buffered. openCamera must run first, because takePhotoTask requires an OPEN camera
 * and the buffer is created in openCameraTask.
 */
package net.talriria.android.idlive.face.iad.camera.controller

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.util.Range
import android.util.Size
import android.view.View
import androidx.camera.core.CameraState
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import net.talriria.android.idlive.face.camera.CameraOptions
import net.talriria.android.idlive.face.camera.detection.controller.BaseFaceDetectionCameraController
import net.talriria.android.idlive.face.camera.detection.images.IsThereValidFace
import net.talriria.android.idlive.face.camera.detection.images.Selfie
import net.talriria.android.idlive.face.camera.fps.FpsHelper
import net.talriria.android.idlive.face.camera.images.ImageHelper
import net.talriria.android.idlive.face.camera.images.Jpeg
import net.talriria.android.idlive.face.camera.images.Png
import net.talriria.android.idlive.face.camera.view.CameraPreviewContainer
import net.talriria.android.idlive.face.common.collections.RingBuffer
import net.talriria.android.idlive.face.detection.interfaces.AutocaptureFaceDetector
import net.talriria.android.idlive.face.iad.camera.controller.helpers.BundleHelper
import net.talriria.android.idlive.face.iad.camera.controller.helpers.RingImageBufferHelper
import net.talriria.android.idlive.face.iad.camera.process.BundleProcessor
import net.talriria.image.converter.ImageConverter

class IadCameraController : BaseFaceDetectionCameraController {

    private val bundleHelper: BundleHelper
    /**
     * Created in openCameraTask, with a capacity based on the reached fps. analyzeFrame changes it
     * only while holding its monitor.
     */
    private lateinit var selfies: RingBuffer<Selfie>

    /**
     * Optional receiver of encrypted bundles. When it is null, takePhoto skips building the
     * bundle. It is read again on the UI thread, so clearing it between capture and delivery drops
     * that bundle.
     */
    var bundleProcessor: BundleProcessor? = null

    /**
     * The 1080x1920 size and quality 100 apply only to the detector constructors that take a
     * container or a context. The other constructors leave CameraOptions to the base class.
     */
    constructor(
        faceDetector: AutocaptureFaceDetector<Jpeg, *>,
        cameraPreviewContainer: CameraPreviewContainer,
        lifecycleOwner: LifecycleOwner
    ) : super(faceDetector, cameraPreviewContainer, lifecycleOwner, CameraOptions(Size(1080, 1920), 100)) {
        bundleHelper = BundleHelper(cameraPreviewContainer.context.applicationContext)
    }

    constructor(
        faceDetector: AutocaptureFaceDetector<Jpeg, *>,
        context: Context,
        lifecycleOwner: LifecycleOwner
    ) : super(faceDetector, context, lifecycleOwner, CameraOptions(Size(1080, 1920), 100)) {
        // Unlike the view-based constructors, this one passes the given context as is, not its
        // application context.
        bundleHelper = BundleHelper(context)
    }

    constructor(
        faceDetector: AutocaptureFaceDetector<Jpeg, *>,
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner
    ) : super(faceDetector, previewView, lifecycleOwner) {
        bundleHelper = BundleHelper(previewView.context.applicationContext)
    }

    constructor(
        cameraPreviewContainer: CameraPreviewContainer,
        lifecycleOwner: LifecycleOwner
    ) : super(cameraPreviewContainer, lifecycleOwner) {
        bundleHelper = BundleHelper(cameraPreviewContainer.context.applicationContext)
    }

    constructor(context: Context, lifecycleOwner: LifecycleOwner) : super(context, lifecycleOwner) {
        bundleHelper = BundleHelper(context)
    }

    constructor(previewView: PreviewView, lifecycleOwner: LifecycleOwner) : super(previewView, lifecycleOwner) {
        bundleHelper = BundleHelper(previewView.context.applicationContext)
    }

    @Synchronized
    @SuppressLint("RestrictedApi")
    override fun openCamera() {
        // Just delegate openCamera to shared thread
        assertNotClosed()
        // Returns at once. Failures to open arrive later through postCameraError rather than from
        // this call.
        cameraExecutor.submit(Runnable { openCameraTask(this) })
    }

    @Synchronized
    override fun takePhoto() {
        // Just delegate takePhoto to shared thread
        assertNotClosed()
        // The task can block on isReadyToTakePhoto until enough frames are buffered, so it runs on
        // the executor and not on the caller's thread.
        cameraExecutor.submit(Runnable { takePhotoTask(this) })
    }

    /**
     * Delivers one capture: photoProcessor receives only scannedFace, while bundleProcessor
     * receives selfie and scannedFace encrypted together. The bundle is built on the calling
     * worker thread, and only delivery is posted, ahead of queued UI work.
     */
    private fun takePhoto(selfie: Jpeg, scannedFace: Jpeg) {
        if (photoProcessor != null) {
            val runnable = Runnable { sendPhotoToProcessor(this, scannedFace) }
            uiHandler.postAtFrontOfQueue(runnable)
        }
        if (bundleProcessor != null) {
            val encryptedBundle = bundleHelper.buildEncryptedBundle(selfie, scannedFace)
            val runnable = Runnable { sendBundleToProcessor(this, encryptedBundle) }
            uiHandler.postAtFrontOfQueue(runnable)
        }
    }

    companion object {
        private val TAG = IadCameraController::class.simpleName

        /**
         * Upper bound for openCameraTask's wait on _isCameraOpened. When it runs out, "Can't open
         * camera" is posted.
         */
        private const val MAX_AWAITING_TIME_IN_SECS = 10L
        /**
         * FpsHelper picks the supported range closest to this target. Both the reached range and
         * this one go to createRingBuffer.
         */
        private val WISHED_FPS = Range(30, 30)

        @JvmStatic
        fun openCameraTask(controller: IadCameraController) {
            Log.d(TAG, "Open camera")

            // get() blocks this executor thread until the provider is ready. Any thrown exception
            // is caught and reported wrapped in a new Exception.
            val result = runCatching { controller.processCameraProvider.get() }

            if (result.isFailure) {
                controller.postCameraError(Exception(result.exceptionOrNull()))
                return
            }
            val cameraProvider = result.getOrNull()
            if (cameraProvider == null) {
                controller.postCameraError(IllegalStateException("Camera initialization failed."))
                return
            }

            val fpsHelper = FpsHelper(cameraProvider)
            val fps = fpsHelper.getClosetAvailableFps(WISHED_FPS)
            controller.selfies = RingImageBufferHelper.createRingBuffer(fps, WISHED_FPS)

            val preview = Preview.Builder().build()
            controller.preview = preview

            val imageAnalysis = controller.buildImageAnalysis(fps)

            // Frames are analyzed on imageAnalyzerExecutor, not on the camera executor, so this
            // task can go on to bind and then wait.
            imageAnalysis.setAnalyzer(
                controller.imageAnalyzerExecutor,
                { imageProxy -> analyzeFrame(imageAnalysis, controller, imageProxy) }
            )

            controller.imageAnalyzer = imageAnalysis

            // Bind only once the preview view is attached to a window.
            if (controller.previewView?.isAttachedToWindow == false) {
                // A null previewView makes the check above false, so binding happens at once in
                // the else branch. The listener removes itself so it binds at most once, and it
                // skips binding if the controller was closed while waiting.
                controller.previewView!!.addOnAttachStateChangeListener(
                    object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(view: View) {
                            (view as PreviewView).removeOnAttachStateChangeListener(this)
                            if (!controller.isClosed) controller.bindCameraToLifecycle(cameraProvider)
                        }

                        override fun onViewDetachedFromWindow(view: View) {}
                    }
                )
            } else {
                controller.bindCameraToLifecycle(cameraProvider)
            }

            // The wait starts after binding is requested. For a detached view it also covers the
            // time until the view attaches, so going 10 seconds without attaching ends in an
            // error.
            val isCameraOpenedNow =
                controller._isCameraOpened.await(
                    MAX_AWAITING_TIME_IN_SECS,
                    TimeUnit.SECONDS
                )
            if (!isCameraOpenedNow) {
                controller.postCameraError(IllegalStateException("Can't open camera"))
            }
            // Resets only a latch that was counted down, so a later openCamera waits again.
            controller._isCameraOpened.resetIfCountZero()
        }

        /**
         * Controller cares of closing image
         */
        @SuppressLint("UnsafeOptInUsageError")
        @JvmStatic
        private fun analyzeFrame(
            imageAnalysis: ImageAnalysis,
            controller: IadCameraController,
            image: ImageProxy
        ) {
            // Each frame is encoded, closed, buffered, optionally face-checked, and then tried for
            // autocapture. Every return path comes after the image is closed.
            val jpeg = if (isPngCaptureEnabled) {
                val pngBitmap: Bitmap
                try {
                    // A conversion failure drops the frame: it is closed and nothing is buffered,
                    // so it does not advance the ready latch.
                    pngBitmap = ImageConverter.imageToBitmap(image)
                } catch (e: Exception) {
                    Log.e(
                        TAG,
                        "Can't convert RGBA image to Bitmap. Do you use CameraX 1.3.X version?",
                        e
                    )
                    try {
                        image.close()
                    } catch (closeError: Throwable) {
                        // Failures while closing are ignored
                    }
                    return
                }

                // Create ByteArrayOutputStream to store the image bytes
                val outputStream = ByteArrayOutputStream()
                // PNG is lossless, so Bitmap.compress ignores the quality value 100.
                pngBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                // The timestamp is taken at encoding time, not from the frame metadata.
                val pngImage = Png(
                    outputStream.toByteArray(),
                    Size(image.width, image.height),
                    image.imageInfo,
                    System.currentTimeMillis()
                )
                outputStream.close()

                // Both branches yield a Jpeg-typed value, which the buffer, the face check and the
                // processors all take.
                pngImage.asJpeg()
            } else {
                ImageHelper.imageToJpeg(image, controller.cameraOptions.jpegQuality)
            }

            val frameProcessor = controller.frameProcessor

            if (frameProcessor != null) {
                // frameProcessor gets the raw ImageProxy and runs synchronously on the analyzer
                // thread. It must not keep the proxy past this call, since the proxy is closed
                // right after.
                frameProcessor.process(image)
            }

            try {
                image.close()
            } catch (closeError: Throwable) {
                // Failures while closing are ignored
            }

            // Eviction and insertion happen under the buffer's lock, and a full buffer drops its
            // oldest frame first. For example, a buffer of capacity 3 holding A, B, C holds B, C,
            // D after D is added.
            synchronized(controller.selfies) {
                if (controller.selfies.isFull) {
                    controller.selfies.removeFirst(1)
                }
                // New entries start as Unknown. A Yes verdict is recorded only in
                // latestValidSelfie, never in the buffer entry.
                val selfie = Selfie(jpeg, IsThereValidFace.Unknown)
                controller.selfies.add(selfie)
            }

            if (controller.faceDetector != null &&
                controller.isDetectionStarted.get()
            ) {
                val qualityCheckExecutor = controller.qualityCheckExecutor
                // The face check runs asynchronously, so the autocapture logic below may act on
                // its result only at a later frame.
                qualityCheckExecutor.execute { storeValidSelfie(controller, jpeg) }
            }

            // Null means the buffer does not yet hold frames far enough apart. Until then neither
            // manual nor automatic capture proceeds.
            val imageOffset = RingImageBufferHelper.getImagesWithOffset(controller.selfies)
                ?: return

            // Counted down on every frame once the buffer is ready, which releases any
            // takePhotoTask waiting in await.
            controller.isReadyToTakePhoto.countDown()

            if (!controller.isAutocaptureEnabled() || controller.latestValidSelfie == null) {
                // Either the app calls takePhoto() manually or no valid selfie is stored yet
                return
            }

            // Autocapture is enabled
            val latestValidSelfie = controller.latestValidSelfie ?: return

            // A local copy is used because storeValidSelfie may set the field from another thread.
            // If this check fails, the stored selfie is discarded, so storeValidSelfie can store a
            // newer one.
            val isTheresFrameWithinOffset = RingImageBufferHelper.isThereImageWithOffsetLessThen(
                latestValidSelfie,
                controller.selfies
            )

            if (!isTheresFrameWithinOffset) {
                controller.latestValidSelfie = null
                return
            }

            // A null result keeps latestValidSelfie and retries on the following frames.
            val selected = RingImageBufferHelper.getImageWithOffset(
                latestValidSelfie,
                controller.selfies
            ) ?: return

            // We collect enough frames with offset
            controller.stopDetection()
            // Detection stops first, so any storeValidSelfie still queued sees isDetectionStarted
            // false and does not store after the field is cleared below. The offset frame becomes
            // the selfie, and the valid frame becomes the scanned face.
            controller.takePhoto(selected.image, controller.latestValidSelfie!!.image)
            controller.latestValidSelfie = null
        }

        @JvmStatic
        fun storeValidSelfie(controller: IadCameraController, image: Jpeg) {
            // Runs on qualityCheckExecutor. isDetectionStarted is checked again after the face
            // check because detection may have stopped during it.
            val latestValidSelfie = controller.isThereValidFace(image)

            // Don't replace a valid selfie that is already stored

            if (
                latestValidSelfie == IsThereValidFace.Yes &&
                controller.latestValidSelfie == null &&
                controller.isDetectionStarted.get()
            ) {
                // Only a Yes frame is kept, and only into an empty slot, so the first valid frame
                // stays until analyzeFrame clears it.
                controller.latestValidSelfie = Selfie(image, latestValidSelfie)
            }
        }

        @JvmStatic
        fun takePhotoTask(controller: IadCameraController) {
            Log.d(TAG, "Take photo")

            // Rejects calls made before the camera is OPEN. When the camera was opened through
            // openCameraTask, the selfies buffer exists by then.
            if (controller.cameraState != CameraState.Type.OPEN) {
                controller.postCameraError(
                    IllegalStateException(
                        "You should call openCamera before calling takePhoto"
                    )
                )
                return
            }

            try {
                // Blocks until analyzeFrame has counted down since the last reset. An interrupt is
                // reported as a failed capture.
                controller.isReadyToTakePhoto.await()
                // Resetting only at zero makes the next takePhoto wait for a fresh countdown.
                controller.isReadyToTakePhoto.resetIfCountZero()
            } catch (e: InterruptedException) {
                Log.e(TAG, "We have error while awaiting enough images", e)
                controller.postCameraError(IllegalStateException("Can't take photo"))
                return
            }

            // The buffer may have changed since the latch opened, so the pair is fetched again and
            // can still be null.
            val selected = RingImageBufferHelper.getImagesWithOffset(controller.selfies)

            if (selected == null) {
                Log.e(TAG, "We don't collect enough frames to get photo")
                controller.postCameraError(IllegalStateException("Can't take photo"))
                return
            }

            // first is delivered as the selfie and second as the scanned face.
            controller.takePhoto(selected.first.image, selected.second.image)
        }

        /**
         * Passes the image to the photo processor, if one is set.
         *
         * @param controller controller instance
         * @param image face content
         */
        @JvmStatic
        fun sendPhotoToProcessor(controller: IadCameraController, image: Jpeg) {
            // Format code: 1 for PNG capture, 256 for JPEG
            val formatType = if (isPngCaptureEnabled) {
                1
            } else {
                256
            }

            // Read at run time on the UI thread; a null processor makes this a no-op.
            val imageProcessor = controller.photoProcessor
            // Only the content, size, format code and rotation are passed on. The timestamp and
            // the rest of imageInfo are not.
            imageProcessor?.process(
                image.content,
                image.size,
                formatType,
                image.imageInfo.rotationDegrees
            )
        }

        /**
         * Runs on the UI thread after takePhoto has already encrypted the bundle on the worker
         * thread.
         */
        @JvmStatic
        private fun sendBundleToProcessor(controller: IadCameraController, encryptedBundle: ByteArray) {
            val bundleProcessor = controller.bundleProcessor
            bundleProcessor?.process(encryptedBundle)
        }
    }
}
