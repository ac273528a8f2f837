package capture

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import java.io.File
import app.capture2.CapturedBitmap
import outcome.CapturedFrame
import outcome.CapturedPhoto

/**
 * The photo a camera screen has on show (scoped to the screen): the document image, the full
 * frame it was cut from, and whether the image is already uploaded.
 */
class CaptureState : ViewModel() {

    /** The document image shown for confirmation; null before a capture and after a retake. */
    @JvmField
    var bitmap: Bitmap? = null

    var documentImage: Bitmap?
        get() = bitmap
        set(value) {
            bitmap = value
        }

    /** The full camera frame the document image was cut from, when there is one. */
    var fullImage: CapturedBitmap? = null

    var isImageUploaded: Boolean = false

    /**
     * What to upload for [step]: the image with its full frame when the frame was kept, the image
     * alone otherwise.
     */
    fun processOutcome(step: String?): CaptureOutcome {
        val frame = fullImage
        return if (frame != null) CapturedFrame(bitmap, frame, step) else CapturedPhoto(bitmap, step)
    }

    /** Set while the captured document is being uploaded, so a second confirm press is ignored. */
    var isUploading: Boolean = false

    /** A picked document (a PDF file) waiting to be uploaded instead of the camera image. */
    var pendingDocument: File? = null

    /** The captured image, under the name the document review screen uses. */
    var capturedBitmap: Bitmap?
        get() = bitmap
        set(value) {
            bitmap = value
        }

    /** The file the camera wrote the capture to, when the capture went through a file. */
    var capturedFile: File? = null

    /** The captured image, under the name the face screen uses. */
    var capturedImage: Bitmap?
        get() = bitmap
        set(value) {
            bitmap = value
        }
}
