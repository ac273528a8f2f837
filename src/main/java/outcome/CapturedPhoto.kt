package outcome

import android.graphics.Bitmap
import capture.CaptureOutcome

/**
 * A document photo taken for [step], ready to upload as it is.
 */
class CapturedPhoto(image: Bitmap?, @JvmField val step: String?) : CaptureOutcome(image)
