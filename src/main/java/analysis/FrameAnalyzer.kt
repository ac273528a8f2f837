package analysis

import android.graphics.Bitmap
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.capture2.CapturedBitmap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The document camera's frame analyzer. While [active], the next frame is taken as the photo and
 * handed to [listener] (the WITH_FRAMES way of taking a picture); [enabled] tells whether frames
 * also go to the document's continuous analysis ([frameAnalysis], the screen's tilt check, which
 * owns the bitmap it is given), and each frame goes to the document recognition ([recognition],
 * the scanner session's engine) while one is set. Every frame is closed once looked at.
 */
class FrameAnalyzer : ImageAnalysis.Analyzer {
    @JvmField
    var listener: ((CapturedBitmap) -> Unit)? = null

    @JvmField
    val enabled = AtomicBoolean(true)

    @JvmField
    val active = AtomicBoolean(false)

    @JvmField
    var frameAnalysis: ((Bitmap) -> Unit)? = null

    @JvmField
    var recognition: ((ImageProxy) -> Unit)? = null

    override fun analyze(image: ImageProxy) {
        try {
            val target = listener
            if (target != null && active.compareAndSet(true, false)) {
                target(CapturedBitmap(image.toBitmap(), image.imageInfo.rotationDegrees))
            } else {
                recognition?.invoke(image)
                if (enabled.get()) frameAnalysis?.invoke(image.toBitmap())
            }
        } finally {
            image.close()
        }
    }
}
