/*
 * Runs the document camera screen: it binds CameraX use cases to a PreviewView, sets up a document
 * recognition session for the chosen country and document type, and sends analysis bitmaps to a
 * skew detector. onViewCreated asks for the camera permission when isReady is false, points the
 * shared scanner session's engine and analyzer at this fragment, and observes session events and
 * capture status through CaptureEventHandler. When isReady is true, onResume activates the camera
 * and posts a delayed start; later steps run as CaptureActionRunnable tasks posted with different
 * codes. Camera errors are retried after 300 ms until a shared counter reaches six, and then the
 * failure goes to the host's view model. Results reach the UI thread through ResultDispatcher, and
 * a second runnable follows two seconds later on recordingHandler.
 */
package app.camera.ui

import app.capture2.CapturedBitmap
import app.results.PhotoResult
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.CameraXPhotoTakingType
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import java.util.concurrent.Semaphore as Z_2
import androidx.activity.result.contract.ActivityResultContracts
import jalnotix.SkewResultCallback
import app.angle.ModelDetected
import camerasupport.BitmapCompletionListener
import androidx.camera.core.Camera
import androidx.camera.lifecycle.ProcessCameraProvider
import app.capture2.DocumentCaptureFragment
import app.gallaza.ui.GallazaViewModel
import captureui.CaptureHintsHandler
import com.huawei.hms.mlsdk.common.MLFrame
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.documentscamerasession.documentangledetection.domain.models.JalnoTixDetectionModelEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.countriesselection.ui.model.CountryEnum
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum
import androidx.core.content.ContextCompat
import docscanner.DocumentScannerEngine
import docscanner.ScannerListener
import docscanner.ScannerTask
import events.SingleEvent
import geometry.ViewSize
import host.HostActivity
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import app.flow.FunctionObserver
import observer.ObserverAdapter
import recording.RecordingStarter
import resultdata.ScanResultData
import scanner.ScannerSession
import scanresult.ScanResultListener
import scanstate.ScannerFailure
import touch.PreviewTouchListener
import uithread.ResultDispatcher

open class CameraFragment : DocumentCaptureFragment(), ScannerListener {

    @JvmField
    var rootView: View? = null
    var overlayContainer: RelativeLayout? = null
    @JvmField
    var statusText: TextView? = null
    lateinit var guideImageView: ImageView
    var overlayImageView: ImageView? = null
    @JvmField
    var flashButton: ImageView? = null
    @JvmField
    var closeButton: ImageView? = null
    @JvmField var previewView: PreviewView? = null
    @JvmField
    var loadingOverlay: RelativeLayout? = null
    lateinit var topHintView: ImageView
    lateinit var bottomHintView: ImageView
    lateinit var frameOverlay: AppCompatImageView

    /**
     * Typed as a CameraX Camera handle, not a ProcessCameraProvider.
     */
    @JvmField
    var cameraProvider: Camera? = null
    /**
     * setFlashEnabled switches the torch through this; while it is null, torch calls are skipped
     * but the flag and icon still change.
     */
    @JvmField
    var cameraControl: CameraControl? = null
    @JvmField
    var cameraPreview: Preview? = null
    @JvmField
    var imageAnalysis: ImageAnalysis? = null
    @JvmField
    var imageCapture: ImageCapture? = null
    /**
     * Copied from cameraViewModel.scannerSession in onViewCreated; startDocumentSession returns
     * early while it is null.
     */
    @JvmField
    var documentSession: ScannerSession? = null
    /**
     * Assigned in bindCameraUseCases; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var previewSize: ViewSize

    @JvmField
    var recordingActive = false
    /**
     * In this file it is written only by updateCaptureState.
     */
    var captureInProgress = false
    @JvmField
    var autoCaptureEnabled = true
    @JvmField
    var flashEnabled = false

    var retryLimit: Int = 5
    /**
     * A semaphore with a single permit, so at most one holder at a time.
     */
    val scanGate = Z_2(1)

    var lensFacing = CameraSelector.LENS_FACING_BACK
    /**
     * Pushed into the recognition engine as its aspect ratio each time bindCameraUseCases runs.
     */
    @JvmField var aspectRatio: Double = 1.436781644821167

    /**
     * stopRecording removes everything queued here, which includes the two-second follow-up that
     * deliverResult posts.
     */
    val recordingHandler = Handler(Looper.getMainLooper())
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    var sessionHandler: CaptureHintsHandler? = null
    var detectionState: DetectionState? = null

    /**
     * Registered in a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires; the grant result goes to CameraPermissionCallback.
     */
    @JvmField
    val permissionRequestLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), CameraPermissionCallback(this))

    override fun onResume() {
        super.onResume()
        loggingHandler?.logEvent(
            GallazaLoggingTypeEnum.CAMERASESSION.tag,
            "onResume - ${documentStep.stepType()}"
        )
        // Both steps depend on isReady; setCameraActive(true) runs first and replaces the analysis
        // executor before the 100 ms delayed start can fire.
        if (isReady) {
            setCameraActive(true)
        }
        if (isReady) {
            scheduleCameraStart()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the permission, the host is flagged as having a request pending, and
        // captureController launches it through permissionRequestLauncher.
        if (!isReady) {
            (activity as HostActivity).permissionRequestPending = true
            captureController.request(permissionRequestLauncher)
        }

        val session = cameraViewModel.scannerSession
        documentSession = session
        // The engine gets this context and logger, and each frame the analyzer produces is routed
        // to analyzeBitmapFrame for skew detection.
        if (session != null) {
            session.engine.context = context
            session.engine.logger = loggingHandler
            session.analyzer.frameAnalysis = ::analyzeBitmapFrame
        }

        // The hint views passed here are lateinit, so they must already be assigned at this point
        // or construction throws.
        sessionHandler = CaptureHintsHandler(
            requireContext(),
            bottomHintView,
            topHintView,
            statusText,
            getFirstOverlayChild(),
            guideImageView,
            frameOverlay,
            sessionViewModel,
            cameraViewModel
        )
        // LiveData hands its current value to a new observer, so the stored event is cleared
        // first; otherwise an event left over from an earlier view would be handled again.
        cameraViewModel.scannerSession!!.events.setValue(SingleEvent(null))
        cameraViewModel.scannerSession!!.events.observe(
            viewLifecycleOwner,
            FunctionObserver(CaptureEventHandler(this, 0), 2)
        )
        sessionViewModel.captureState.status.observe(
            viewLifecycleOwner,
            ObserverAdapter(3, CaptureEventHandler(this, 4))
        )
        // A photo picked on the device (request 103) after this view opened goes the way of a shot: cropped for the review.
        val picked = sessionViewModel.photoResults.selectedPhoto
        // Kept so that the value replayed when observing starts is ignored; the check uses
        // identity (!==), so only a new Uri object triggers a delivery.
        val pickedBefore = picked.value
        picked.observe(viewLifecycleOwner) {
            if (it is android.net.Uri && it !== pickedBefore) {
                deliverResult(CapturedBitmap(loadBitmap(it), 0), PhotoResult(CameraXPhotoTakingType.WITH_PICTURE))
            }
        }
    }

    // ─── Setup Camera ───

    fun scheduleCameraStart() {
        // Each call queues another runnable after 100 ms; runnables already pending are not
        // removed.
        uiHandler.postDelayed(CaptureActionRunnable(this, 2), 100L)
    }

    fun bindCameraUseCases() {
        // The preview must be attached and laid out before this runs, because it reads the display
        // rotation and the measured width and height through !!.
        val displayRotation = previewView!!.display.rotation

        previewSize = ViewSize(
            previewView!!.width,
            previewView!!.height
        )
        val selectedRatios = captureViewModel.aspectRatioFor(
            previewView!!.width,
            previewView!!.height
        )
        loggingHandler?.logEvent(
            GallazaLoggingTypeEnum.CAMERALOG.tag,
            "width: ${previewSize.width} height: ${previewSize.height}"
        )

        // Resolutions are portrait width by height: RATIO_4_3 gives 1080×1440 (1440/1080 = 4/3),
        // and any other ratio gives 1080×1920 (16/9).
        val preferredResolution: Size =
            if (selectedRatios == AspectRatio.RATIO_4_3) {
                loggingHandler?.logEvent(GallazaLoggingTypeEnum.CAMERALOG.tag, "ratio 4:3")
                Size(1080, 1440)
            } else {
                loggingHandler?.logEvent(GallazaLoggingTypeEnum.CAMERALOG.tag, "ratio 16:9")
                Size(1080, 1920)
            }

        val newPreviewSize = ViewSize(
            previewView!!.width,
            previewView!!.height
        )
        previewSize = newPreviewSize

        // Without a session, this step is skipped; with one, the engine gets the view's size, the
        // aspect ratio and the engine config, so its frame geometry matches what is on screen.
        documentSession?.let { session ->
            val ratio = aspectRatio
            val engineConfig = cameraViewModel.scannerSettings.engineConfig
            session.engine.previewSize = newPreviewSize
            session.engine.aspectRatio = ratio
            session.engine.engineConfig = engineConfig
        }

        val lensFacing = this.lensFacing

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        // The provider arrives as a future; CameraSetupTask runs on the main executor once it
        // completes, with the ratio, rotation, resolution and selector captured here.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraProviderFuture.addListener(
            CameraSetupTask(
                cameraProviderFuture,
                this@CameraFragment,
                selectedRatios,
                displayRotation,
                preferredResolution,
                cameraSelector
            ),
            ContextCompat.getMainExecutor(requireContext())
        )

        previewView?.setOnTouchListener(PreviewTouchListener(this, 1))
    }

    fun getFirstOverlayChild(): View? {
        // Returns null both when the container is missing and when it has no children.
        return if (overlayContainer != null && overlayContainer!!.getChildAt(0) != null) {
            overlayContainer!!.getChildAt(0)
        } else {
            null
        }
    }

    // ─── Document session ───

    open fun startDocumentSession() {
        // Nothing starts while the photo result fragment is in the activity's fragment manager, or
        // when the current step is not a scanner step.
        if (
            requireActivity().supportFragmentManager.findFragmentByTag("DOCUMENT_PHOTO_RESULT_FRAGMENT") != null ||
            !cameraViewModel.isScannerStep(documentStep)
        ) return
        val session = documentSession ?: return

        val locationServices = context
        val n = sessionViewModel.documentSelection?.selectedCountry
        val dte = sessionViewModel.documentData.selection?.document?.type

        // ContextCompat.checkSelfPermission returns 0 only when the permission is granted. Without a
        // context or the camera permission, no recognition session is spawned.
        if (locationServices == null || ContextCompat.checkSelfPermission(locationServices, "android.permission.CAMERA") != 0) return
        if (n != null) {
            // Locale.ROOT keeps the lowercasing independent of the device language, so the mask
            // prefix is the same on every device.
            val country = n.code.lowercase(Locale.ROOT)

            if (dte != null) {
                // US documents use their own type names for a few document kinds
                val isUs = country == CountryEnum.US.countryCodeA3.lowercase(Locale.ROOT)
                // The when is used as a value, so it must cover every DocumentTypeEnum value. For
                // example, code "XYZ" with ID_CARD gives "xyz.id.*". TRAVEL_CARD gives "td*" with
                // no country, and PAN_CARD and AADHAAR use a fixed "ind." prefix.
                val filter = when (dte) {
                    DocumentTypeEnum.ID_CARD -> "$country.id.*"
                    DocumentTypeEnum.PASSPORT -> "$country.passport.*"
                    DocumentTypeEnum.OTHER -> "$country.*"
                    DocumentTypeEnum.DRIVER_LICENSE -> "$country.drvlic.*"
                    DocumentTypeEnum.RESIDENCE_PERMIT -> {
                        if (isUs) {
                            "$country.residence.*"
                        } else "$country.rp.*"
                    }

                    DocumentTypeEnum.VISA -> "$country.visa.*"
                    DocumentTypeEnum.BORDER_CROSSING -> "$country.border_crossing.*"
                    DocumentTypeEnum.ASYLUM -> "$country.asylum.*"
                    DocumentTypeEnum.NATIONAL_PASSPORT -> "$country.passport.national"
                    DocumentTypeEnum.PROVISIONAL_DRIVER_LICENSE -> "$country.drvlic.provisional.*"
                    DocumentTypeEnum.VOTER_CARD -> "$country.*"
                    DocumentTypeEnum.OLD_ID_CARD -> "$country.*"
                    DocumentTypeEnum.TRAVEL_CARD -> "td*"
                    DocumentTypeEnum.PHOTO_CARD -> "$country.*"
                    DocumentTypeEnum.MILITARY_CARD -> "$country.id.military.*"
                    DocumentTypeEnum.PROOF_OF_AGE_CARD -> "$country.*"
                    DocumentTypeEnum.DIPLOMATIC_ID -> "$country.id.diplomatic.*"
                    DocumentTypeEnum.PAN_CARD -> "ind.pancard.*"
                    DocumentTypeEnum.AADHAAR -> "ind.aadhaar.*"
                    DocumentTypeEnum.ADDRESS_CARD -> "$country.address_card.*"
                    DocumentTypeEnum.SOCIAL_SECURITY_CARD -> {
                        if (isUs) {
                            "$country.ssn82"
                        } else "$country.*"
                    }

                    DocumentTypeEnum.WORK_PERMIT -> {
                        if (isUs) {
                            "$country.*"
                        } else "$country.work.*"
                    }
                }
                // The mode is set to "default" only when a document type is chosen. With a country
                // only, the mask becomes "xyz.*" and the mode stays as it was; with no country,
                // both keep their earlier values.
                session.documentMask = filter
                session.mode = "default"
            } else {
                session.documentMask = "${n.code.lowercase(Locale.ROOT)}.*"
            }
        }

        val documentInfo = session.documentMask
        val currentModel = session.mode
        val serverAuthInfo = session.signature
        val engine = session.engine

        // If the native library is not loaded or the engine is not initialized, the method returns
        // without a session or an error event.
        if (DocumentScannerEngine.isLibraryLoaded) {
            if (engine.isInitialized) {
                try {
                    // Order matters here: the mode is set, "*" clears every enabled type, and only
                    // then is the mask added, so only the mask's types stay enabled.
                    DocumentScannerEngine.sessionSettings.SetCurrentMode(currentModel)
                    DocumentScannerEngine.sessionSettings.RemoveEnabledDocumentTypes("*")
                    DocumentScannerEngine.sessionSettings.AddEnabledDocumentTypes(documentInfo)
                    DocumentScannerEngine.sessionSettings.SetOption("common.sessionTimeout", "10.0")
                    DocumentScannerEngine.sessionSettings.SetOption("common.enableMultiThreading", "true")
                    DocumentScannerEngine.sessionSettings.SetOption("common.extractRawFields", "false")
                    DocumentScannerEngine.sessionSettings.SetOption("common.extractImageFieldsInSourceResolution", "false")
                    // The new session is stored in a static field of DocumentScannerEngine and is
                    // built from the shared settings plus the session's signature.
                    DocumentScannerEngine.recognitionSession = DocumentScannerEngine.recognitionEngine.SpawnSession(
                        DocumentScannerEngine.sessionSettings,
                        serverAuthInfo
                    )
                    // New semaphores for each session: the frame semaphore starts with one permit,
                    // and the result semaphore starts with none, so a result waiter blocks until a
                    // release. Both are fair, so waiting threads are served in arrival order.
                    engine.frameSemaphore = Semaphore(1, true)
                    engine.resultSemaphore = Semaphore(0, true)
                    engine.isRunning = true
                    ScannerTask(engine).execute()
                } catch (e: Exception) {
                    e.toString()
                    // Any failure while setting up is reported as ScannerFailure; postValue also
                    // works when called off the main thread.
                    engine.session.events.postValue(SingleEvent(ScannerFailure))
                }
            }
        }
    }

    // ─── Start Recording ───

    fun startRecording() {
        if (sessionViewModel.userDetailsService == null) {
            loggingHandler?.logEvent(
                GallazaLoggingTypeEnum.CAMERALOG.tag,
                "identificationUserDetailsService null",
                Throwable("identificationUserDetailsService null")
            )
            return
        }
        // The remaining gates apply in order: captureController must allow recording, and either
        // the partner records identifications or the step requires recording.
        if (!captureController.canRecord()) return

        val requiresBackside = sessionViewModel.userDetailsService!!.requiresRecording(documentStep.stepType())
        val needsRecording =
            sessionViewModel.userDetailsService!!.partnerInfo.recordIdentification || requiresBackside

        if (!needsRecording) return

        val hostActivity = activity as HostActivity
        val resultNavigator = hostActivity.resultNavigator

        // This check uses parentFragmentManager and needs the fragment to be visible, whereas
        // startDocumentSession only checks whether the fragment is present in the activity's
        // manager.
        val resultFragment = parentFragmentManager.findFragmentByTag("DOCUMENT_PHOTO_RESULT_FRAGMENT")
        if (resultFragment != null && resultFragment.isVisible) return

        sessionViewModel.recordingTracker?.onRecordingStarted(documentStep.stepType())

        loggingHandler?.logEvent(GallazaLoggingTypeEnum.CAMERALOG.tag, "Recording started")
        // Clearing mainHandler first leaves only this RecordingStarter pending, even if
        // startRecording runs twice in a row.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.post(RecordingStarter(this, requiresBackside, 1))
    }

    // ─── Stop Recording ───

    fun stopRecording() {
        loggingHandler?.logEvent(GallazaLoggingTypeEnum.CAMERALOG.tag, "Recording stopped")
        // Clearing both handlers drops a pending RecordingStarter and deliverResult's delayed
        // runnable.
        recordingHandler.removeCallbacksAndMessages(null)
        mainHandler.removeCallbacksAndMessages(null)
    }

    // ─── Camera Active / Inactive ───

    fun setCameraActive(active: Boolean) {
        if (active) {
            // Becoming active shuts down the previous analysis executor and installs a new
            // single-thread executor, so earlier analysis work cannot keep running on the new
            // binding.
            captureViewModel.analysisExecutor?.shutdown()
            captureViewModel.analysisExecutor = Executors.newSingleThreadExecutor()
            if (previewView == null) {
                // With no preview view, this counts as a camera error and goes through the retry
                // path in handleCameraError.
                handleCameraError(Throwable("viewFinderNull"))
            } else {
                previewView?.visibility = android.view.View.VISIBLE
                frameOverlay?.visibility = android.view.View.VISIBLE
                // Posting to the preview defers the code 1 action until the view has been through
                // its pending layout pass.
                previewView?.post(CaptureActionRunnable(this, 1))
            }
        } else {
            // Deactivating the camera is where the recognition session is started.
            startDocumentSession()
        }

        // Whether the camera is active or not, scanner steps hide the hints and the frame overlay
        // and show the loading overlay; resetUiState undoes this.
        if (cameraViewModel.isScannerStep(documentStep)) {
            topHintView.visibility = android.view.View.INVISIBLE
            loadingOverlay?.visibility = android.view.View.VISIBLE
            bottomHintView.visibility = android.view.View.INVISIBLE
            frameOverlay?.visibility = android.view.View.INVISIBLE
        }
        // Steps that require recording hide the frame overlay even when they are not scanner
        // steps.
        if (sessionViewModel.userDetailsService?.requiresRecording(documentStep.stepType()) == true) {
            frameOverlay?.visibility = android.view.View.INVISIBLE
        }
    }

    // ─── Toggle Flash ───

    fun setFlashEnabled(enabled: Boolean) {
        if (enabled) {
            flashButton?.setImageResource(2131231342)
            flashEnabled = true
            cameraControl?.enableTorch(true)
            loggingHandler?.logEvent(GallazaLoggingTypeEnum.CAMERALOG.tag, "camera flash enabled")
        } else {
            flashButton?.setImageResource(2131231341)
            flashEnabled = false
            cameraControl?.enableTorch(false)
            loggingHandler?.logEvent(GallazaLoggingTypeEnum.CAMERALOG.tag, "camera flash disabled")
        }
    }

    fun handleCameraError(throwable: Throwable) {
        // The counter lives in the view model, not in this fragment. Failures one to five post a
        // retry after 300 ms; the sixth resets the count to 0, logs the error and asks the main
        // view model to handle a camera failure.
        val retry = sessionViewModel.cameraRetryState
        retry.retryCount += 1
        if (retry.retryCount >= 6) {
            retry.retryCount = 0
            loggingHandler?.logEvent(GallazaLoggingTypeEnum.CAMERALOG.tag, "camerax_doc_error", throwable)
            val activity = activity
            // When the activity is not the SDK's main activity, the failure is logged but no
            // handler is called.
            val mainActivity: HostActivity? = if (activity is GallazaMainActivity) activity else null
            mainActivity?.mainViewModel?.handleCameraFailure(null)
        } else {
            Handler(Looper.getMainLooper()).postDelayed(CaptureActionRunnable(this, 3), 300L)
        }
    }

    // ─── Pause ───

    override fun onPause() {
        super.onPause()
        // The torch is turned off only when the flash button is visible, so with a hidden button
        // flashEnabled keeps its value across the pause.
        if (flashButton?.visibility == android.view.View.VISIBLE) {
            setFlashEnabled(false)
        }
        // The recognition engine is stopped on every pause; onResume starts the camera again only
        // when isReady is true.
        documentSession?.engine?.stop(true)
    }

    fun deliverResult(callback: ScanResultListener, result: ScanResultData) {
        activity?.runOnUiThread(ResultDispatcher(this, callback, result, 18))
        // Posted on recordingHandler, so calling stopRecording within two seconds cancels it.
        recordingHandler.postDelayed(CaptureActionRunnable(this, 0), 2000L)
    }

    fun analyzeBitmapFrame(bitmap: Bitmap?) {
        val tracker = sessionViewModel.angleDetector
        val callback = CaptureEventHandler(this, 5)
        // Every branch that does not hand the bitmap to the detector recycles it at once, so
        // skipped frames do not keep their pixel memory.
        if (!tracker.detectionActive.get()) {
            bitmap?.recycle()
        } else if (tracker.modelTimedOut.get()) {
            bitmap?.recycle()
            callback.invoke(ModelDetected(JalnoTixDetectionModelEnum.MODEL_TIME_OUT))
            tracker.cancelModelTimeout()
            tracker.modelTimedOut.set(false)
        } else if (tracker.sessionTimedOut.get()) {
            bitmap?.recycle()
            callback.invoke(ModelDetected(JalnoTixDetectionModelEnum.SESSION_TIME_OUT))
            tracker.sessionTimeoutHandler.removeCallbacksAndMessages(null)
            tracker.sessionTimedOut.set(false)
        } else if (tracker.analyzerSetting == null) {
            bitmap?.recycle()
        } else {
            // The same callback receives both success and failure, and the bitmap stays alive
            // until the completion listener runs after either one.
            val frame = MLFrame.Creator().setBitmap(bitmap).create()
            val task = tracker.skewAnalyzer?.asyncDocumentSkewDetect(frame)
            if (task != null) {
                task.addOnSuccessListener(SkewResultCallback(tracker, callback))
                task.addOnFailureListener(SkewResultCallback(tracker, callback))
                // The frame bitmap is released once detection has finished
                task.addOnCompleteListener(BitmapCompletionListener(bitmap, 17))
            } else {
                bitmap?.recycle()
            }
        }
    }

    companion object {
        // Shows the capture views again and steps the attempt counter back
        fun resetUiState(f: CameraFragment) {
            // A null count is left alone; otherwise it drops by one, so 3 becomes 2.
            if (f.sessionViewModel.documentSelection?.attemptCount != null) {
                f.sessionViewModel.documentSelection!!.attemptCount--
            }
            // The message comes from a string resource, and the loading overlay that
            // setCameraActive showed on scanner steps is hidden again.
            f.statusText?.setText(f.getString(2131952035))
            f.topHintView.visibility = android.view.View.VISIBLE
            f.bottomHintView.visibility = android.view.View.VISIBLE
            f.previewView?.visibility = android.view.View.VISIBLE
            f.loadingOverlay?.visibility = android.view.View.INVISIBLE
        }
    }

    // The host activity while attached, and the views and camera that the document camera screen
    // looks up in its layout.
    var hostActivityApi: HostActivityApi? = null
    var errorHolderLayout: View? = null
    var flashIcon: ImageView? = null
    lateinit var alignmentGuide: View
    lateinit var backIcon: ImageView
    var messageHolderLayout: android.view.ViewGroup? = null
    var layoutMode: Int = 0
    var camera: Camera? = null
    /**
     * scheduleCameraStart posts its delayed start on this main-looper handler.
     */
    val uiHandler = Handler(Looper.getMainLooper())

    /** The SDK's view model, under the name the camera code reads it by. */
    val sessionViewModel: GallazaViewModel
        get() = viewModel

    /** The document template drawn over the preview: the overlay container's first child, if any. */
    fun getTemplateOverlay(): View? = getFirstOverlayChild()

    /** The capture controls under the names the click and capture handlers read them by. */
    val permissionChecker: permissions.PermissionChecker
        get() = captureController
    /**
     * Returns captureViewModel itself, so settings read through this name and through
     * captureViewModel are the same object.
     */
    val cameraSettings: camera.CameraSettings
        get() = captureViewModel
    /**
     * Reads the lateinit frameOverlay, so it throws if accessed before the overlay is assigned.
     */
    val footerView: View
        get() = frameOverlay

    val statusHolder: CaptureHintsHandler?
        get() = sessionHandler

    fun toggleFlash(enabled: Boolean) = setFlashEnabled(enabled)

    /** The document being captured, as last reported by the session (CaptureEventHandler 4). */
    var errorResponse: app.document.DocumentType = app.document.DocumentType(null)


    /** The step being captured (the one the flow opened, until its upload moves the flow on) and the document the session reported. */
    val documentStep: CaptureStep
        get() = CaptureStep(sessionViewModel.stepsHolder.flow?.capturedStepName(), errorResponse.value())

    /**
     * documentStep has no backing field, so every read builds a new CaptureStep from the flow's
     * current step name and errorResponse.
     */
    val currentStep: CaptureStep
        get() = documentStep

    /** The dialog the screen shows over the camera (the camera failure dialog); null when none. */
    open var dialog: androidx.appcompat.app.AlertDialog? = null

    /** The recognition session is ready for a capture: the camera starts (again). */
    fun onSessionReady() {
        // Uses the same isReady guard as onResume; each call queues another delayed camera start.
        if (isReady) {
            scheduleCameraStart()
        }
    }

    /** Whether a capture is under way; a reset of the session ends it. */
    fun updateCaptureState(inProgress: Boolean) {
        captureInProgress = inProgress
    }

    /**
     * The camera permission was refused (CameraPermissionCallback): the screen cannot capture
     * without it, so it is logged and the camera-permission screen opens, whose button asks again
     * and, still refused, takes the user to the app's settings (granted, it reopens the camera).
     */
    fun onPermissionDenied() {
        loggingHandler?.logEvent(GallazaLoggingTypeEnum.CAMERASESSION.tag, "cameraPermissionDenied - ${documentStep.stepType()}")
        sessionViewModel.navigationEvents.openCameraPermission.setValue(app.flow.BooleanEvent(true))
    }
}
