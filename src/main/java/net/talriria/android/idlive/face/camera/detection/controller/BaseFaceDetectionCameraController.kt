/*
 * Runs a front-camera session on CameraX. It binds an image-analysis use case, plus a preview when
 * a PreviewView is given, to a lifecycle and turns each analysed frame into an encoded image. When
 * a detector is set, it picks a selfie that autocapture hands to the photo processor. Public calls
 * check state and queue work on the single camera executor, binding and surface changes are posted
 * to the main thread, frames arrive on the analyzer executor and face checks run on the
 * quality-check executor. The camera-state observer releases the open and close latches, and every
 * analysed frame releases isReadyToTakePhoto. Call openCamera before startPreview or takePhoto,
 * because after close every method that asserts not-closed throws IllegalStateException.
 */
package net.talriria.android.idlive.face.camera.detection.controller

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.camera2.impl.Camera2ImplConfig
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.PixelFormat
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Range
import android.util.Size
import android.view.View

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.impl.Config
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import net.talriria.android.idlive.face.camera.CameraOptions
import net.talriria.android.idlive.face.camera.controller.OnCameraErrorListener
import net.talriria.android.idlive.face.camera.controller.OnCameraOpenedListener
import net.talriria.android.idlive.face.camera.detection.helpers.newSingleTaskExecutor
import net.talriria.android.idlive.face.camera.detection.images.IsThereValidFace
import net.talriria.android.idlive.face.camera.detection.images.Selfie
import net.talriria.android.idlive.face.camera.detection.result.OnDetectionErrorListener
import net.talriria.android.idlive.face.camera.fps.FpsHelper
import net.talriria.android.idlive.face.camera.images.ImageHelper
import net.talriria.android.idlive.face.camera.images.Jpeg
import net.talriria.android.idlive.face.camera.images.Png
import net.talriria.android.idlive.face.camera.process.FrameProcessor
import net.talriria.android.idlive.face.camera.process.ImageProcessor
import net.talriria.android.idlive.face.camera.view.CameraPreviewContainer
import net.talriria.android.idlive.face.common.annotaions.InternalNonStableClass
import net.talriria.android.idlive.face.common.concurrent.ResettableCountDownLatch
import net.talriria.android.idlive.face.detection.interfaces.AutocaptureFaceDetector
import net.talriria.image.converter.ImageConverter

/**
 * The primary constructor is private and every secondary constructor ends up here; previewView is
 * null only through the Context-based constructors, which bind image analysis alone.
 */
@InternalNonStableClass
open class BaseFaceDetectionCameraController private constructor(
    var previewView: PreviewView?,
    private val lifecycleOwner: LifecycleOwner,
    val cameraOptions: CameraOptions,
    val processCameraProvider: Future<ProcessCameraProvider>
) : FaceDetectionCameraController, AutoCloseable {

    /**
     * While null, isAutocaptureEnabled() returns false and the analyzer queues no face checks; the
     * detector-taking constructors set it after delegation.
     */
    var faceDetector: AutocaptureFaceDetector<Jpeg, *>? = null
    /**
     * Receives each captured photo on the main thread through the private takePhoto overloads.
     */
    override var photoProcessor: ImageProcessor? = null
    /**
     * Gets every analysed frame after it has been encoded and before it is closed.
     */
    override var frameProcessor: FrameProcessor? = null

    /**
     * Assigned on the main thread by bindCameraToLifecycle; it stays unchanged when binding
     * throws.
     */
    private var camera: Camera? = null
    var imageAnalyzer: ImageAnalysis? = null
    /**
     * Built only when previewView is non-null, because only the view branch of
     * bindCameraToLifecycle adds it to the use-case group.
     */
    var preview: Preview? = null

    // A volatile is sufficient for memory visibility since we don't need compound operations such as get-and-set.
    @Volatile
    private var latestJpeg: Jpeg? = null
    /**
     * Written only on the PNG path, each frame replacing the previous one.
     */
    private var latestPng: Png? = null

    // A volatile is sufficient for memory visibility since we don't need compound operations such as get-and-set.
    @Volatile
    var latestValidSelfie: Selfie? = null

    /**
     * Set once startPreview attaches the view's surface provider; cleared by stopPreview, by the
     * close paths and by a CLOSED state.
     */
    private val _isPreviewStarted = AtomicBoolean(false)
    /**
     * Ignored while faceDetector is null; isAutocaptureEnabled() applies that rule.
     */
    private var isAutocaptureEnabled = true
    /**
     * Gates face checks; set by startDetection and cleared by stopDetection, by an autocapture and
     * by every close path.
     */
    val isDetectionStarted = AtomicBoolean(false)

    /**
     * A latch with count 1 released by an OPEN state; openCamera waits on it for up to 10 s and
     * then calls resetIfCountZero so that a later open waits again.
     */
    val _isCameraOpened = ResettableCountDownLatch(1)
    /**
     * Released by a CLOSED state that follows the first OPEN; syncCloseCamera waits on it.
     */
    private val _isCameraClosed = ResettableCountDownLatch(1)

    /**
     * These listeners are called through uiHandler posts that read the field when they run, so
     * clearing a listener also drops messages already posted for it.
     */
    override var onCameraOpenedListener: OnCameraOpenedListener? = null
    override var onDetectionErrorListener: OnDetectionErrorListener? = null
    override var onCameraErrorListener: OnCameraErrorListener? = null

    /**
     * Main-looper handler; CameraX binding, surface changes and listener calls all run through it.
     */
    val uiHandler = Handler(Looper.getMainLooper())

    /**
     * A single thread, so frames are handled one at a time in arrival order.
     */
    val imageAnalyzerExecutor = Executors.newSingleThreadExecutor()
    /**
     * Face checks are queued here instead of running inline on the analyzer thread.
     */
    val qualityCheckExecutor = newSingleTaskExecutor()
    /**
     * Serialises open, close, preview and photo work; a task waiting up to 10 s on a latch delays
     * every task queued after it.
     */
    val cameraExecutor = Executors.newSingleThreadExecutor()
    /**
     * Set last in close(); volatile so the analyzer and camera threads see it.
     */
    @Volatile
    var isClosed = false
        private set

    /**
     * Cleared at the first OPEN, so the CLOSED state CameraX reports before that is ignored.
     */
    private var isFirstTimeOpenCamera = true
    /**
     * Observed with lifecycleOwner, so LiveData delivers states on the main thread; it records
     * each type in cameraState before reacting to OPEN and CLOSED.
     */
    private val cameraStateObserver = Observer<CameraState> { cameraState: CameraState ->
        this@BaseFaceDetectionCameraController.cameraState = cameraState.type
        Log.i(TAG, "New camera state is ${this@BaseFaceDetectionCameraController.cameraState.name}")
        if (this@BaseFaceDetectionCameraController.cameraState == CameraState.Type.OPEN) {
            if (isFirstTimeOpenCamera) {
                isFirstTimeOpenCamera = false
            }

            _isCameraOpened.countDown()
            // Posted rather than called directly, so the listener runs after the current observer
            // dispatch has finished.
            uiHandler.post { onCameraOpenedListener?.onCameraOpened() }
        }

        if (this@BaseFaceDetectionCameraController.cameraState == CameraState.Type.CLOSED) {
            if (isFirstTimeOpenCamera) {
                // Ignore the CLOSED state reported before the camera has been opened for the first time.
                return@Observer
            }
            // A closed camera shows no preview, so the flag is cleared here as well as by the
            // explicit preview paths.
            _isPreviewStarted.set(false)
            _isCameraClosed.countDown()
        }
    }

    /**
     * Released by each analysed frame; takePhoto waits on it so that at least one frame has been
     * encoded before it reads the latest one.
     */
    val isReadyToTakePhoto = ResettableCountDownLatch(1)
    /**
     * Starts CLOSED, and the state observer is the only code that writes it.
     */
    @Volatile var cameraState = CameraState.Type.CLOSED

    /**
     * The cast of container.previewView to PreviewView throws ClassCastException when the
     * container holds another view type.
     */
    constructor(
        container: CameraPreviewContainer,
        lifecycleOwner: LifecycleOwner,
        cameraOptions: CameraOptions = CameraOptions(Size(1080, 1920), 100)
    ) : this(
        container.previewView as PreviewView,
        lifecycleOwner,
        cameraOptions
    )

    /**
     * The camera provider future is obtained from the view's application context.
     */
    constructor(
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner,
        cameraOptions: CameraOptions = CameraOptions(Size(1080, 1920), 100)
    ) : this(
        previewView,
        lifecycleOwner,
        cameraOptions,
        ProcessCameraProvider.getInstance(previewView.context.applicationContext)
    )

    /**
     * faceDetector is assigned after the delegated constructor has run, so it is null during
     * initialisation.
     */
    constructor(
        faceDetector: AutocaptureFaceDetector<Jpeg, *>,
        container: CameraPreviewContainer,
        lifecycleOwner: LifecycleOwner,
        cameraOptions: CameraOptions = CameraOptions(Size(1080, 1920), 100)
    ) : this(
        container.previewView as PreviewView,
        lifecycleOwner,
        cameraOptions
    ) {
        this.faceDetector = faceDetector
    }

    constructor(
        faceDetector: AutocaptureFaceDetector<Jpeg, *>,
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner,
        cameraOptions: CameraOptions = CameraOptions(Size(1080, 1920), 100)
    ) : this(
        previewView,
        lifecycleOwner,
        cameraOptions
    ) {
        this.faceDetector = faceDetector
    }

    /**
     * With no previewView, startPreview and stopPreview return at once and binding uses image
     * analysis only.
     */
    constructor(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        cameraOptions: CameraOptions = CameraOptions(Size(1080, 1920), 100)
    ) : this(
        null,
        lifecycleOwner,
        cameraOptions,
        ProcessCameraProvider.getInstance(context)
    )

    constructor(
        faceDetector: AutocaptureFaceDetector<Jpeg, *>,
        context: Context,
        lifecycleOwner: LifecycleOwner,
        cameraOptions: CameraOptions = CameraOptions(Size(1080, 1920), 100)
    ) : this(
        context,
        lifecycleOwner,
        cameraOptions
    ) {
        this.faceDetector = faceDetector
    }

    /**
     * The lock covers only the state check and the queueing; all setup runs later on
     * cameraExecutor and reports failures through onCameraErrorListener, not by throwing.
     */
    @Synchronized
    @SuppressLint("RestrictedApi")
    override fun openCamera() {
        assertNotClosed()
        cameraExecutor.submit {
            Log.d(TAG, "Open camera")

            // get() blocks the camera thread until CameraX is initialised; a failure is wrapped in
            // Exception and posted, and nothing is bound.
            val cameraProvider = processCameraProvider.runCatching { get() }.getOrElse { error ->
                postCameraError(Exception(error))
                return@submit
            }

            if (cameraProvider == null) {
                postCameraError(IllegalStateException("Camera initialization failed."))
                return@submit
            }

            // The range closest to the wished 30–30 fps goes to buildImageAnalysis, which leaves
            // the frame rate unset when the range is null.
            val fpsHelper = FpsHelper(cameraProvider)
            val fps = fpsHelper.getClosetAvailableFps(WISHED_FPS)

            if (previewView != null) {
                preview = Preview.Builder()
                    .setTargetResolution(cameraOptions.photoResolution)
                    .build()
            }

            // For each frame the analyzer encodes it, passes it to frameProcessor, closes it,
            // optionally queues a face check, releases the photo latch and finally tries
            // autocapture.
            imageAnalyzer = buildImageAnalysis(fps).apply {
                setAnalyzer(imageAnalyzerExecutor) { image ->
                    if (isPngCaptureEnabled) {

                        // The RGBA frame is turned into a bitmap and compressed as PNG, a lossless
                        // format, so the quality argument of 100 has no effect on the output.
                        val bitmap = ImageConverter.imageToBitmap(image)
                        val baos = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)

                        latestPng = Png(
                            baos.toByteArray(),
                            Size(image.width, image.height),
                            image.imageInfo,
                            System.currentTimeMillis()
                        )

                        baos.close()
                    } else {
                        // The YUV frame is encoded to JPEG at the configured quality and replaces
                        // the last one.
                        latestJpeg = ImageHelper.imageToJpeg(image, cameraOptions.jpegQuality)
                    }

                    frameProcessor?.process(image)
                    // Closing hands the buffer back to CameraX; with STRATEGY_KEEP_ONLY_LATEST no
                    // newer frame is delivered until it is closed, and runCatching swallows a
                    // failing close.
                    image.runCatching { close() }

                    if (faceDetector != null && isDetectionStarted.get()) {
                        // The task reads the latest frame when it runs, which may be newer than
                        // the frame that queued it.
                        qualityCheckExecutor.execute {

                            val jpeg = if (isPngCaptureEnabled) {
                                latestPng!!.asJpeg()
                            } else {
                                latestJpeg
                            }

                            // isThereValidFace checks isDetectionStarted again, so a stopDetection
                            // between queueing and running yields Unknown and no selfie.
                            val hasValidFace = isThereValidFace(jpeg!!)
                            if (hasValidFace == IsThereValidFace.Yes) {
                                latestValidSelfie = Selfie(jpeg, hasValidFace)
                            }
                        }
                    }

                    // Released after every frame, whether or not detection is running.
                    isReadyToTakePhoto.countDown()
                    val selfie = latestValidSelfie
                    // Only a selfie that a face check has marked Yes triggers a capture, and
                    // stopDetection runs first so that no further checks are queued.
                    if (isAutocaptureEnabled() && selfie != null) {
                        // auto-capture is feed by latest valid value of frame.
                        synchronized(selfie) {
                            stopDetection()
                            takePhoto(selfie.image)
                            // Clearing the selfie keeps the same image from being emitted again on
                            // the next frame.
                            latestValidSelfie = null
                        }
                    }
                }
            }

            // Binding needs an attached view: if it is not attached yet, a one-shot listener binds
            // on attach unless the controller has been closed by then.
            previewView?.run {
                if (!isAttachedToWindow) {
                    // Wait for the PreviewView to be attached to a window before binding the camera.
                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            (v as PreviewView).removeOnAttachStateChangeListener(this)
                            if (!isClosed) bindCameraToLifecycle(cameraProvider)
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            // can be ignored
                        }
                    })
                } else {
                    bindCameraToLifecycle(cameraProvider)
                }
            } ?: run {
                bindCameraToLifecycle(cameraProvider)
            }

            // The camera thread waits up to 10 s for the observer to report OPEN; a timeout only
            // posts an error and leaves the binding in place.
            if (!_isCameraOpened.await(MAX_AWAITING_TIME_IN_SECS, TimeUnit.SECONDS)) {
                postCameraError(IllegalStateException("Can't open camera"))
            }
            _isCameraOpened.resetIfCountZero()
        }
    }

    /**
     * Returns at once; syncCloseCamera runs on cameraExecutor after any queued open or preview
     * work.
     */
    @Synchronized
    override fun closeCamera() {
        assertNotClosed()
        cameraExecutor.submit { syncCloseCamera() }
    }

    /**
     * Does nothing without a previewView; otherwise the OPEN state is checked when the task runs,
     * not when it is queued.
     */
    @Synchronized
    override fun startPreview() {
        assertNotClosed()
        if (previewView == null) {
            return
        }
        cameraExecutor.submit {
            Log.d(TAG, "Start preview")
            if (cameraState != CameraState.Type.OPEN) {
                postCameraError(IllegalStateException("You should call openCamera before calling startPreview. Current camera state is ${cameraState.name}"))
                return@submit
            }

            val setSurfaceProviderHandler = CountDownLatch(1)
            // setSurfaceProvider is called on the main thread while the camera thread waits up to
            // 10 s for it to finish.
            uiHandler.post {
                preview?.run {
                    previewView?.run {
                        setSurfaceProvider(surfaceProvider)
                        _isPreviewStarted.set(true)
                    }
                }
                // Released even when preview or previewView is null, so a missing preview produces
                // no timeout error.
                setSurfaceProviderHandler.countDown()
            }

            if (!setSurfaceProviderHandler.await(MAX_AWAITING_TIME_IN_SECS, TimeUnit.SECONDS)) {
                postCameraError(IllegalStateException("Can't attach preview"))
            }
        }
    }

    override fun isPreviewStarted() = _isPreviewStarted.get()
    override fun isCameraOpened() = cameraState == CameraState.Type.OPEN

    /**
     * Unlike the close paths, this clears the surface provider on the camera thread instead of
     * posting it to the main thread.
     */
    @Synchronized
    override fun stopPreview() {
        assertNotClosed()
        if (previewView == null) {
            return
        }
        cameraExecutor.submit {
            Log.d(TAG, "Stop preview")
            preview?.run {
                setSurfaceProvider(null)
                _isPreviewStarted.set(false)
            }
        }
    }

    /**
     * A second call returns at once. The listeners are cleared first so that errors posted during
     * shutdown reach no one, the unbind is posted without waiting for CLOSED, and shutdownNow
     * interrupts running tasks such as a takePhoto waiting on its latch.
     */
    @Synchronized
    override fun close() {
        if (isClosed) return

        Log.d(TAG, "Close object")
        onCameraErrorListener = null
        onCameraOpenedListener = null

        syncCloseCameraWithoutProofWaiting()

        cameraExecutor.runCatching { this.shutdownNow() }
        imageAnalyzerExecutor.runCatching { this.shutdownNow() }
        qualityCheckExecutor.runCatching { this.shutdownNow() }
        uiHandler.post {
            // Removed on the main thread, where the observer was registered.
            camera?.cameraInfo?.cameraState?.removeObserver(cameraStateObserver)
        }
        // Set last, so the close steps above run before assertNotClosed starts rejecting calls.
        isClosed = true
    }

    /**
     * @param imageFormat a value of ImageFormat
     * @return true if imageFormat supports the face detection camera controller
     */
    @Synchronized
    override fun doesItSupport(imageFormat: Int): Boolean {
        // Only ImageFormat.JPEG returns true; every other value returns false.
        return imageFormat == ImageFormat.JPEG
    }

    @Synchronized
    override fun setImageFormat(imageFormat: Int) {
        // Validates only and stores nothing; any format other than JPEG throws
        // IllegalArgumentException.
        require(imageFormat == ImageFormat.JPEG) {
            "It only supports JPEG format"
        }
    }

    /**
     * Start or continue an analysis
     */
    @Synchronized
    override fun startDetection() {
        assertNotClosed()
        isDetectionStarted.set(true)
    }

    /**
     * Stop an analysis or do nothing if analysis has not been started. Face detection camera will not release pointers
     * to detector
     */
    @Synchronized
    override fun stopDetection() {
        assertNotClosed()
        isDetectionStarted.set(false)
    }

    @Throws(IllegalStateException::class)
    fun assertNotClosed() {
        // check throws IllegalStateException with this message once close() has run.
        check(!isClosed) {
            "You can't use the object because it is closed."
        }
    }

    /**
     * @return false if the detector is not set, otherwise whether autocapture is enabled (true by default)
     *
     * image quality will be assessed and the photo event will be emitted automatically if caught a good quality image
     */
    override fun isAutocaptureEnabled(): Boolean {
        // A missing detector overrides the stored flag, so isAutocaptureEnabled() returns false
        // even after setAutocaptureEnabled(true) was accepted earlier.
        if (faceDetector == null) {
            return false
        }
        return isAutocaptureEnabled
    }

    /**
     * @param value if true and detector not set then throw IllegalStateException
     */
    @Synchronized
    override fun setAutocaptureEnabled(value: Boolean) {
        // Disabling is always allowed; enabling needs a detector, so value=true with a null
        // detector throws IllegalStateException and value=false passes.
        check(!value || faceDetector != null) {
            "Can't enable autocapture because the face detector is not set"
        }
        isAutocaptureEnabled = value
    }

    /**
     * Emit the photo event with the latest frame.
     */
    @Synchronized
    override fun takePhoto() {
        // The OPEN check happens when the task runs. The latch wait has no timeout, and an
        // interruption such as shutdownNow from close() posts an error without emitting a photo.
        assertNotClosed()
        cameraExecutor.submit {
            Log.d(TAG, "Take photo")
            if (cameraState != CameraState.Type.OPEN) {
                postCameraError(IllegalStateException("You should call openCamera before calling takePhoto"))
                return@submit
            }

            try {
                isReadyToTakePhoto.await()
                isReadyToTakePhoto.resetIfCountZero()
            } catch (error: InterruptedException) {
                Log.e(TAG, "We have error while awaiting enough images", error)
                postCameraError(IllegalStateException("Can't take photo"))
                return@submit
            }

            // Emits the most recent analysed frame, not a validated selfie.
            if (isPngCaptureEnabled) {
                takePhoto(latestPng!!)
            } else {
                takePhoto(latestJpeg!!)
            }
        }
    }

    /**
     * Runs on the camera thread. It returns without waiting when the camera is already CLOSED, and
     * otherwise waits up to 10 s for the observer's CLOSED report.
     */
    private fun syncCloseCamera() {
        Log.d(TAG, "Close camera")

        syncCloseCameraWithoutProofWaiting()

        if (cameraState == CameraState.Type.CLOSED) return

        // The unbind it waits on is posted to the main thread, so a busy main thread can hold this
        // wait until the timeout.
        if (!_isCameraClosed.await(MAX_AWAITING_TIME_IN_SECS, TimeUnit.SECONDS)) {
            postCameraError(IllegalStateException("Can't close camera"))
        }
        _isCameraClosed.resetIfCountZero()
    }

    /**
     * Stops detection and posts the surface removal and unbindAll to the main thread, returning
     * without waiting for any of them.
     */
    private fun syncCloseCameraWithoutProofWaiting() {
        // Cleared first so that frames still arriving queue no more face checks.
        isDetectionStarted.set(false)

        if (preview != null) {
            uiHandler.post {
                preview?.setSurfaceProvider(null)
                _isPreviewStarted.set(false)
            }
        }

        uiHandler.post {
            processCameraProvider.runCatching { get() }.getOrNull()?.unbindAll()
        }
    }

    /**
     * Sets the target resolution, rotated output and keep-only-latest backpressure, and picks
     * RGBA_8888 for the PNG path or YUV_420_888 for the JPEG path.
     */
    fun buildImageAnalysis(availableFps: Range<Int>?): ImageAnalysis {
        val imageAnalysisBuilder = ImageAnalysis.Builder()
            .setTargetResolution(cameraOptions.photoResolution)
        imageAnalysisBuilder.setOutputImageRotationEnabled(true)
        imageAnalysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)

        val outputImageFormat =
            if (isPngCaptureEnabled)
                ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888
            else
                ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888

        imageAnalysisBuilder.setOutputImageFormat(outputImageFormat)
        // Camera2 capture-request options are written straight into the builder's config;
        // ALWAYS_OVERRIDE lets the auto control mode and the AE target fps range take precedence
        // over any option CameraX would set.
        availableFps?.let { fps ->
            imageAnalysisBuilder.apply {
                val controlModeKey = CaptureRequest.CONTROL_MODE
                val aeTargetFpsRangeKey = CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE
                mutableConfig.insertOption(
                    Camera2ImplConfig.createCaptureRequestOption(controlModeKey),
                    Config.OptionPriority.ALWAYS_OVERRIDE,
                    CaptureRequest.CONTROL_MODE_AUTO
                )
                mutableConfig.insertOption(
                    Camera2ImplConfig.createCaptureRequestOption(aeTargetFpsRangeKey),
                    Config.OptionPriority.ALWAYS_OVERRIDE,
                    fps
                )
            }
        }
        return imageAnalysisBuilder.build()
    }

    /**
     * Posted to the main thread. unbindAll runs first so that use cases from an earlier open do
     * not conflict, and a thrown bind error is posted while camera keeps its previous value.
     */
    fun bindCameraToLifecycle(cameraProvider: ProcessCameraProvider) {
        uiHandler.post {
            cameraProvider.unbindAll()
            camera = try {
                previewView?.run {
                    // viewPort is null until the view is laid out with a nonzero size; in that
                    // case the camera is still bound, but for analysis only.
                    if (viewPort != null) {
                        cameraProvider.bindToLifecycle(
                            lifecycleOwner, CameraSelector.DEFAULT_FRONT_CAMERA,
                            UseCaseGroup.Builder()
                                .setViewPort(viewPort!!)
                                .addUseCase(preview!!)
                                .addUseCase(imageAnalyzer!!)
                                .build()
                        )
                    } else {
                        postCameraError(IllegalStateException("PreviewView is not attached or its width/height is zero"))
                        bindCameraWithoutPreviewToLifecycle(cameraProvider)
                    }
                } ?: bindCameraWithoutPreviewToLifecycle(cameraProvider)
            } catch (error: Exception) {
                postCameraError(error)
                return@post
            }
            camera?.run {
                // Removing before observing keeps the observer registered only once across
                // repeated binds.
                cameraInfo.cameraState.removeObserver(cameraStateObserver)
                cameraInfo.cameraState.observe(lifecycleOwner, cameraStateObserver)
            }
        }
    }

    private fun bindCameraWithoutPreviewToLifecycle(cameraProvider: ProcessCameraProvider): Camera? {
        // Binds the camera with the image analysis only, without the preview.
        return cameraProvider.bindToLifecycle(
            lifecycleOwner,
            CameraSelector.DEFAULT_FRONT_CAMERA,
            imageAnalyzer
        )
    }

    /**
     * postAtFrontOfQueue delivers the photo ahead of main-thread messages already waiting, such as
     * posted errors or open notifications.
     */
    private fun takePhoto(selfieJpeg: Jpeg) {
        uiHandler.postAtFrontOfQueue {
            photoProcessor?.run {
                process(
                    selfieJpeg.content,
                    selfieJpeg.size,
                    ImageFormat.JPEG,
                    selfieJpeg.imageInfo.rotationDegrees
                )
            }
        }
    }

    /**
     * Passes the PNG bytes with PixelFormat.RGBA_8888 as the format and the frame's rotation.
     */
    private fun takePhoto(png: Png) {
        uiHandler.postAtFrontOfQueue {
            photoProcessor?.run {
                process(
                    png.content,
                    png.size,
                    PixelFormat.RGBA_8888,
                    png.imageInfo.rotationDegrees
                )
            }
        }
    }

    /**
     * The listener is read on the main thread when the message runs.
     */
    private fun postDetectionError(error: Exception) {
        uiHandler.post {
            onDetectionErrorListener?.onDetectionError(error)
        }
    }

    fun postCameraError(error: Exception) {
        uiHandler.post {
            onCameraErrorListener?.onCameraError(error)
        }
    }

    /**
     * Returns Unknown when detection is stopped, when no detector is set, or when detect throws,
     * after posting the error. Otherwise it returns Yes or No from
     * isLastImageSuitableForCapturing, which is read after detect has run on this image.
     */
    fun isThereValidFace(jpeg: Jpeg): IsThereValidFace {
        return if (isDetectionStarted.get() && faceDetector != null) {
            val result = faceDetector!!.runCatching {
                detect(jpeg)
                isLastImageSuitableForCapturing
            }.getOrElse { error ->
                postDetectionError(error as Exception)
                return IsThereValidFace.Unknown
            }!!

            if (result) IsThereValidFace.Yes else IsThereValidFace.No
        } else {
            IsThereValidFace.Unknown
        }
    }

    companion object {
        private val TAG = BaseFaceDetectionCameraController::class.simpleName
        /**
         * Requests a fixed 30 fps; FpsHelper picks the nearest range the camera offers.
         */
        private val WISHED_FPS = Range(30, 30)
        /**
         * The timeout in seconds for the open, close and preview-attach waits.
         */
        private const val MAX_AWAITING_TIME_IN_SECS = 10L

        // Switches frame capture from JPEG to PNG
        @JvmStatic
        val isPngCaptureEnabled = false

        // The controller's steps as FaceDetectionActionRunnable and FaceDetectionErrorRunnable run them.
        @JvmStatic
        fun runTakePhotoWhenReady(controller: BaseFaceDetectionCameraController) = controller.takePhoto()

        @JvmStatic
        fun runClearPreviewSurface(controller: BaseFaceDetectionCameraController) {
            controller.preview?.setSurfaceProvider(null)
            controller._isPreviewStarted.set(false)
        }

        @JvmStatic
        fun runReleaseCameraProvider(controller: BaseFaceDetectionCameraController) {
            controller.processCameraProvider.runCatching { get() }.getOrNull()?.unbindAll()
        }

        @JvmStatic
        fun runStopPreview(controller: BaseFaceDetectionCameraController) = controller.stopPreview()

        @JvmStatic
        fun runOpenCamera(controller: BaseFaceDetectionCameraController) = controller.openCamera()

        @JvmStatic
        fun runReleaseCameraObserver(controller: BaseFaceDetectionCameraController) {
            controller.camera?.cameraInfo?.cameraState?.removeObserver(controller.cameraStateObserver)
        }

        @JvmStatic
        fun runSyncCloseCamera(controller: BaseFaceDetectionCameraController) = controller.syncCloseCamera()

        @JvmStatic
        fun runStartPreview(controller: BaseFaceDetectionCameraController) = controller.startPreview()

        @JvmStatic
        fun runNotifyCameraOpened(controller: BaseFaceDetectionCameraController) {
            controller.onCameraOpenedListener?.onCameraOpened()
        }

        /** The latest frame's face check: a valid face becomes the selfie that autocapture takes. */
        @JvmStatic
        fun runSelfieCheck(controller: BaseFaceDetectionCameraController) {
            // Unlike the analyzer path, it returns quietly when no frame has been encoded yet.
            val jpeg = (if (isPngCaptureEnabled) controller.latestPng?.asJpeg() else controller.latestJpeg) ?: return
            if (controller.isThereValidFace(jpeg) == IsThereValidFace.Yes) {
                controller.latestValidSelfie = Selfie(jpeg, IsThereValidFace.Yes)
            }
        }

        @JvmStatic
        fun runPostDetectionError(controller: BaseFaceDetectionCameraController, error: Exception) {
            controller.onDetectionErrorListener?.onDetectionError(error)
        }

        @JvmStatic
        fun runPostCameraError(controller: BaseFaceDetectionCameraController, error: Exception) {
            controller.onCameraErrorListener?.onCameraError(error)
        }
    }

    /** Passes a camera state observed elsewhere to this controller's state observer. */
    fun onCameraStateChanged(state: CameraState?) {
        // Feeds the state into the same observer, so the latches, flags and open listener react as
        // they do for a LiveData update; a null state fails the cast and throws.
        cameraStateObserver.onChanged(state as CameraState)
    }
}
