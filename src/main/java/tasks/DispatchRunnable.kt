package tasks

import capture.CaptureResult
import vc.p_2

/**
 * The barcode scanner start's answer, posted to the main thread by app.dispatch2.MainThreadPoster:
 * kind 6 answers the bound camera's [CaptureResult], kind 7 the [error] that kept the camera from binding.
 */
class DispatchRunnable private constructor(private val channel: p_2, private val result: CaptureResult?, private val error: Exception?, private val kind: Int) : Runnable {
    constructor(channel: p_2, result: CaptureResult, kind: Int) : this(channel, result, null, kind)

    constructor(error: Exception, channel: p_2, kind: Int) : this(channel, null, error, kind)

    override fun run() {
        when (kind) {
            6 -> channel.success(mapOf("numberOfCameras" to result!!.numberOfCameras))
            else -> channel.error("MOBILE_SCANNER_NO_CAMERA_ERROR", "No camera found or failed to open camera!", error?.message)
        }
    }
}
