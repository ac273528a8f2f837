package outcome

import android.graphics.Bitmap
import app.capture2.CapturedBitmap
import capture.CaptureOutcome

/**
 * A document image cut out of a full camera frame for [step]; [frame] is the whole frame with the
 * rotation that turns it upright.
 */
class CapturedFrame(image: Bitmap?, @JvmField val frame: CapturedBitmap?, @JvmField val step: String?) : CaptureOutcome(image)
