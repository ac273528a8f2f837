package app.capture.outcome

import android.graphics.Bitmap
import capture.CaptureOutcome

/** A document captured as an image; [data] is the image, null when the capture gave none. */
class CaptureImageOutcome(@JvmField val data: Bitmap?) : CaptureOutcome(data)
