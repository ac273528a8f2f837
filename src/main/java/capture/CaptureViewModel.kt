package capture

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.util.Size
import androidx.camera.view.PreviewView
import app.capture2.CapturedBitmap
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.presentation.model.PhotoToCroppingType
import com.gallaza.gallazaSdk.camerasession.documentscamerasession.ui.utils.BackgroundCameraLibraryEnum
import androidx.lifecycle.LifecycleOwner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import answers.AnswerValue
import app.login.LoginApiClient
import box.ValueBox
import camera.cropping.ButtonsState
import kotlinx.coroutines.flow.MutableStateFlow
import login.CoroutineConfig
import processing.FrameProcessor
import transform.Transformer
import net.talriria.android.idlive.face.camera.controller.OnCameraErrorListener
import net.talriria.android.idlive.face.camera.detection.controller.FaceDetectionCameraController
import net.talriria.android.idlive.face.camera.process.FrameProcessor as CameraFrameProcessor

/**
 * The capture screens' view model (ComponentFactory 4, held by the activity as its navigator):
 * the cropping area, the frame processing, and the screens' way forward and back, which go
 * through the activity's view model ([verificationViewModel]; ComponentFactory 4 sets
 * [navigateAction] and [backAction] on it).
 */
class CaptureViewModel(
    @JvmField val coroutineConfig: CoroutineConfig,
    @JvmField val croppingBox: ValueBox,
    @JvmField val verificationViewModel: ViewModel,
    @JvmField val frameProcessor: FrameProcessor,
    @JvmField val sessionService: LoginApiClient,
    @JvmField val transformer: Transformer
) : ViewModel() {

    /** Opens the next screen after the country (the document selection). */
    @JvmField
    var navigateAction: Runnable? = null

    /** The document-recognition engine's processor, which the main activity loads the engine bundle into. */
    @JvmField
    val smartIdProcessor = smartid.SmartIdProcessor()

    /** The back action of the view model's back-action provider. */
    @JvmField
    var backAction: Runnable? = null

    /** The cropping area the box was filled with. */
    val croppingArea: Any?
        get() = croppingBox.value

    /** On from the country: the document selection opens (PredefinedCountryClickListener). */
    fun navigate() {
        navigateAction?.run()
    }

    /** Back from a capture or instruction screen (InstructionFragment). */
    fun goBack() {
        backAction?.run()
    }

    /** A captured frame, transformed, goes through the frame processor to [onFrame]. */
    fun processFrame(frame: Any?, onFrame: (Any?) -> Unit): Boolean =
        frameProcessor.process(transformer.invoke(frame), onFrame)

    // The face camera (app.camera.FaceCameraFragment).
    /** The verdicts on the face camera's frames that enable its buttons (ObserverRouter kind 11). */
    @JvmField
    val detectionResults = MutableLiveData<Any?>()

    /** The liveness vendor's camera while it takes the face camera's frames (external capture). */
    @JvmField
    var cameraController: FaceDetectionCameraController? = null

    /** Builds the vendor's camera for a preview and a lifecycle; set where the vendor SDK is set up. */
    @JvmField
    var cameraControllerFactory: ((PreviewView?, LifecycleOwner) -> FaceDetectionCameraController)? =
        { previewView, owner -> net.talriria.android.idlive.face.iad.camera.controller.IadCameraController(previewView!!, owner).also { it.bundleProcessor = app.core.DelegatingAdapter(this, 0) } }

    /**
     * External capture: the vendor's camera shows its preview in previewView for owner's lifecycle
     * and hands every frame to analyzer; its errors go to errorListener. Without a way to build
     * the camera, the one held (if any) is reused.
     */
    fun attachPreview(previewView: PreviewView?, owner: LifecycleOwner, analyzer: CameraFrameProcessor, errorListener: OnCameraErrorListener) {
        val controller = cameraControllerFactory?.invoke(previewView, owner) ?: cameraController ?: return
        if (controller !== cameraController) cameraController?.stopPreview()
        controller.frameProcessor = analyzer
        controller.onCameraErrorListener = errorListener
        cameraController = controller
        controller.openCamera()
        controller.startPreview()
    }

    /** The last JPEG frame sent on for the liveness check (see sendFrame); null once taken. */
    @JvmField
    val capturedFrameEvent = MutableLiveData<ByteArray?>()

    /** The liveness check's last event; null once taken. */
    @JvmField
    val livenessEvent = MutableLiveData<Any?>()

    /** A camera frame (JPEG) for the liveness check; may be called from the analyzer's thread. */
    fun sendFrame(bytes: ByteArray) {
        capturedFrameEvent.postValue(bytes)
    }

    /** The last photo cropped for review (cropPhoto). */
    @JvmField
    val croppedPhoto = MutableLiveData<Bitmap>()

    companion object {
        /**
         * Crops a captured photo for review: it is turned upright; a document with a rectangle is
         * then cut to the recognised document's rectangle (documentRect, in the photo's pixels) or
         * else to the cropping area (a RectF in preview coordinates, scaled to the photo), and
         * a face or a document without a rectangle is kept whole. The result goes to the view
         * model's croppedPhoto (a face also to the capture session's answer, for its review); nothing
         * happens without a view model. mask is the call's default-arguments mask (the ratio and
         * library are not used for the crop).
         */
        @JvmStatic
        @JvmOverloads
        fun cropPhoto(viewModel: CaptureViewModel?, photo: CapturedBitmap, previewSize: Size?, type: PhotoToCroppingType, ratio: Double, library: BackgroundCameraLibraryEnum?, mask: Int, documentRect: RectF? = null) {
            val target = viewModel ?: return
            val source = photo.bitmap
            val rotation = Matrix()
            rotation.postRotate(photo.rotation.toFloat())
            var upright = Bitmap.createBitmap(source, 0, 0, source.width, source.height, rotation, true)
            val area = target.croppingArea
            if (type == PhotoToCroppingType.DOCUMENT_RECTANGLE && documentRect != null) {
                // A recognised document's rectangle is in the frame's pixels: turned upright with the frame.
                val bounds = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
                rotation.mapRect(bounds)
                val rect = RectF(documentRect)
                rotation.mapRect(rect)
                rect.offset(-bounds.left, -bounds.top)
                val left = rect.left.toInt().coerceIn(0, upright.width - 1)
                val top = rect.top.toInt().coerceIn(0, upright.height - 1)
                upright = Bitmap.createBitmap(upright, left, top, rect.right.toInt().coerceIn(left + 1, upright.width) - left, rect.bottom.toInt().coerceIn(top + 1, upright.height) - top)
            } else if (type == PhotoToCroppingType.DOCUMENT_RECTANGLE && area is RectF && previewSize != null && previewSize.width > 0 && previewSize.height > 0) {
                val scaleX = upright.width / previewSize.width.toFloat()
                val scaleY = upright.height / previewSize.height.toFloat()
                val left = (area.left * scaleX).toInt().coerceIn(0, upright.width - 1)
                val top = (area.top * scaleY).toInt().coerceIn(0, upright.height - 1)
                val right = (area.right * scaleX).toInt().coerceIn(left + 1, upright.width)
                val bottom = (area.bottom * scaleY).toInt().coerceIn(top + 1, upright.height)
                upright = Bitmap.createBitmap(upright, left, top, right - left, bottom - top)
            }
            target.croppedPhoto.postValue(upright)
            // The face review (camerasession.ui.CameraSessionFragment) shows the capture session's image answer.
            if (type == PhotoToCroppingType.FACE) {
                target.captureFlow.value = answers.ImageAnswer(app.camera.results.CameraSessionImageResult(upright, photo, "FACE",
                    camera.cropping.CroppingArea(), camera.cropping.RectangleCoordinates(0, 0, upright.width, upright.height),
                    library ?: BackgroundCameraLibraryEnum.CAMERAX, false))
            }
        }
    }

    /** The cropping area of the capture screen, recomputed from its overlay (d_2 kind 10). */
    @JvmField
    val cropState = crop.CropState()

    /** The capture session's answer: pending while a photo is taken, then the image to show. */
    @JvmField
    val captureFlow = MutableStateFlow<AnswerValue?>(null)

    /** The external capture check's text (the encoded camera-check bundle), on partners that use one. */
    @JvmField
    val externalCaptureFlow = MutableStateFlow<String?>(null)

    /** The camera's capture state as it changes (pending, then the image). */
    @JvmField
    val captureStateLive = MutableLiveData<AnswerValue?>()

    /** The captured photo that waits for the user's confirmation. */
    @JvmField
    val pendingData = MutableLiveData<AnswerValue?>()

    /** The answer whose image is on show. */
    @JvmField
    val resultData = MutableLiveData<AnswerValue?>()

    /** Which of the camera screen's buttons can be used. */
    @JvmField
    val flowEvents = MutableLiveData<ButtonsState>()

    /** The face library's encrypted camera-check bundle (Base64) of the last shot, which the face photo's upload carries. */
    @JvmField
    var sessionLabel: String? = null

    /** The captured image is on show: it becomes the result. */
    fun onImageDisplayed() {
        resultData.value = captureFlow.value
    }

    /** The capture buttons' state (camera.cropping.ButtonsState) the capture screen renders. */
    @JvmField
    val buttonsState = androidx.lifecycle.MutableLiveData<camera.cropping.ButtonsState?>()

    /** What the document review screen shows (app.gallaza.camerasession.PreviewState). */
    val previewState = MutableLiveData<Any?>()

    /** The review screen's status message, as a string resource id. */
    val statusState = MutableLiveData<Int>()

    /** attachPreview under the name the face-authentication camera uses. */
    fun start(previewView: PreviewView?, owner: LifecycleOwner, analyzer: CameraFrameProcessor, errorListener: OnCameraErrorListener) {
        attachPreview(previewView, owner, analyzer, errorListener)
    }


    // The document camera's part: the recognition session of the document scanner (made when the
    // camera first asks for it, signed with the engine key loaded with the bundle), the scanner's
    // settings, and the executor the camera ran on.
    var scannerSession: scanner.ScannerSession? = null
        get() {
            if (field == null) field = scanner.ScannerSession(smartIdProcessor.apiKey.orEmpty())
            // The engine made from the loaded bundle is the one the sessions are spawned on.
            smartIdProcessor.engine?.let { docscanner.DocumentScannerEngine.recognitionEngine = it }
            return field
        }

    val scannerSettings = ScannerSettings()

    var cameraExecutor: java.util.concurrent.ExecutorService? = null

    /** The scanner recognises the document's sides, so it runs on the front and back steps. */
    fun isScannerStep(step: app.camera.ui.CaptureStep): Boolean =
        smartIdProcessor.active && (step.stepType() == "FRONT" || step.stepType() == "BACK")

    /** Recognition goes on after a reset of the guided capture. */
    fun resume() {
        scannerSession?.engine?.isRunning = true
    }
}

/** The document scanner's settings: the engine configuration loaded for the session (null before). */
class ScannerSettings {
    var engineConfig: Any? = null
}
