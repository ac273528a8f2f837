package app.capture.outcome

import capture.CaptureOutcome
import java.io.File

/** A document handed in as a PDF; [data] is the stored file, null when none was picked. */
class CapturePdfOutcome(@JvmField val data: File?) : CaptureOutcome(null)
