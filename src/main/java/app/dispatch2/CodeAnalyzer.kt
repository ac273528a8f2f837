package app.dispatch2

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import scanoptions.DuplicateFilter

/**
 * The barcode scanner's frame analyzer: each camera frame goes to the barcode scanner, and the
 * codes it finds go through ActionLambda case 0 (duplicates, scan area, optional image) to
 * onCodesDetected; a failed scan goes to onError with its message.
 */
class CodeAnalyzer(
    @JvmField val context: Context,
    @JvmField val onCodesDetected: (List<*>, ByteArray?, Int?, Int?) -> Any?,
    @JvmField val onError: (String) -> Any?,
    options: BarcodeScannerOptions?,
) : ImageAnalysis.Analyzer {
    /** The camera the analysis is bound to (null until bound). */
    class CameraBinding(@JvmField val camera: Camera)

    @JvmField var duplicateFilter: DuplicateFilter = DuplicateFilter.NO_DUPLICATES
    @JvmField var lastValues: List<String>? = null
    @JvmField var scanArea: List<Float>? = null
    @JvmField var captureImage: Boolean = false
    @JvmField var cameraBinding: CameraBinding? = null
    /** With NORMAL speed: the time after a frame during which further frames are skipped. */
    @JvmField var detectionTimeoutMs: Long = 250L
    private var waiting = false
    private val scanner: BarcodeScanner = if (options == null) BarcodeScanning.getClient() else BarcodeScanning.getClient(options)

    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage == null) {
            imageProxy.close()
            return
        }
        if (duplicateFilter == DuplicateFilter.NORMAL) {
            if (waiting) {
                imageProxy.close()
                return
            }
            waiting = true
            Handler(Looper.getMainLooper()).postDelayed({ waiting = false }, detectionTimeoutMs)
        }
        val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        val found = ActionLambda(this, imageProxy, mediaImage, 0)
        scanner.process(inputImage)
            .addOnSuccessListener { found.invoke(it) }
            .addOnFailureListener { onError(it.localizedMessage ?: it.toString()) }
            .addOnCompleteListener { imageProxy.close() }
    }

    fun close() {
        scanner.close()
    }
}
