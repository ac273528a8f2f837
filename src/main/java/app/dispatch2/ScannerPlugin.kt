package app.dispatch2

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import capture.CaptureResult
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import events.EventHolder
import io.flutter.plugin.common.MethodCall
import permissions.PermissionClient
import scanoptions.DuplicateFilter
import vc.p_2
import vc.q_2

/**
 * The barcode scanner plugin: "state" answers whether the camera permission is granted (1) or not
 * yet (0); "request" asks for it (true when granted, false when refused); "start" makes the frame analyzer from the call's options (formats, speed, timeout,
 * returnImage, scanWindow) and binds it to the back camera; "stop" unbinds it. The codes found go
 * to the Dart side on the event channel as {name: barcode, data, image} (ScanResultLambda kind 0),
 * a failed scan as the error MOBILE_SCANNER_BARCODE_ERROR.
 */
class ScannerPlugin : rc.c, sc.a_2 {
    /** The event stream that ScanResultLambda kind 0 sends the codes on. */
    @JvmField var eventSink: EventHolder? = null
    var analyzer: CodeAnalyzer? = null
        private set
    private var channel: q_2? = null
    private var activity: Activity? = null
    private var activityBinding: mc.c? = null
    /** The camera permission request still waiting for its answer. */
    private var permissionRequest: PermissionRequestListener? = null
    private var provider: ProcessCameraProvider? = null

    override fun onAttachedToEngine(binding: rc.b) {
        eventSink = EventHolder(binding.c)
        channel = q_2(binding.c, "dev.steenbakker.mobile_scanner/scanner/method").also { it.b { call, result -> onMethodCall(call, result) } }
    }

    override fun onDetachedFromEngine(binding: rc.b) {
        channel?.b(null)
        channel = null
    }

    override fun onAttachedToActivity(binding: sc.b) {
        activityBinding = binding as mc.c
        activity = binding.a
    }

    override fun onDetachedFromActivityForConfigChanges() = onDetachedFromActivity()

    override fun onReattachedToActivityForConfigChanges(binding: sc.b) = onAttachedToActivity(binding)

    override fun onDetachedFromActivity() {
        stop()
        activity = null
    }

    fun onMethodCall(call: MethodCall, result: p_2) {
        when (call.method) {
            "state" -> result.success(if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) 1 else 0)
            "request" -> requestPermission(PermissionReplier(result))
            "start" -> start(call.arguments as Map<*, *>?, result)
            "stop" -> {
                stop()
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    /**
     * Asks for the camera permission (request code 1926) unless it is held or a request is still
     * waiting for its answer; the answer (a null code when granted) goes to reply.
     */
    private fun requestPermission(reply: PermissionCallback) {
        val host = activity!!
        when {
            permissionRequest != null -> reply.onCameraPermissionResult("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING")
            ContextCompat.checkSelfPermission(host, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED -> reply.onCameraPermissionResult(null)
            else -> {
                val listener = PermissionRequestListener(PermissionClient(reply) { permissionRequest = null })
                permissionRequest = listener
                activityBinding!!.addRequestPermissionsResultListener(listener)
                ActivityCompat.requestPermissions(host, arrayOf(Manifest.permission.CAMERA), 1926)
            }
        }
    }

    private fun start(arguments: Map<*, *>?, result: p_2) {
        val host = activity!!
        if (analyzer != null) {
            result.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null)
            return
        }
        val formats = (arguments?.get("formats") as List<*>?)?.sumOf { (it as Number).toInt() } ?: 0
        val found = ScanResultLambda(this, 0) as (List<*>, ByteArray?, Int?, Int?) -> Any?
        val holder = eventSink!!
        val codeAnalyzer = CodeAnalyzer(host, found, { message -> holder.sendError("MOBILE_SCANNER_BARCODE_ERROR", message) }, if (formats == 0) null else BarcodeScannerOptions(formats))
        codeAnalyzer.duplicateFilter = DuplicateFilter.fromIndex((arguments?.get("speed") as Number?)?.toInt() ?: 0)
        codeAnalyzer.detectionTimeoutMs = (arguments?.get("timeout") as Number?)?.toLong() ?: 250L
        codeAnalyzer.captureImage = arguments?.get("returnImage") == true
        codeAnalyzer.scanArea = (arguments?.get("scanWindow") as List<*>?)?.map { (it as Number).toFloat() }
        analyzer = codeAnalyzer
        val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
        analysis.setAnalyzer(ContextCompat.getMainExecutor(host), codeAnalyzer)
        val future = ProcessCameraProvider.getInstance(host)
        future.addListener({
            try {
                val cameraProvider = future.get()
                provider = cameraProvider
                val camera = cameraProvider.bindToLifecycle(host as LifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, analysis)
                codeAnalyzer.cameraBinding = CodeAnalyzer.CameraBinding(camera)
                MainThreadPoster(result, 0).invoke(CaptureResult(cameraProvider.availableCameraInfos.size))
            } catch (e: Exception) {
                codeAnalyzer.close()
                if (analyzer === codeAnalyzer) analyzer = null
                MainThreadPoster(result, 1).invoke(e)
            }
        }, ContextCompat.getMainExecutor(host))
    }

    private fun stop() {
        provider?.unbindAll()
        analyzer?.close()
        analyzer = null
    }
}
