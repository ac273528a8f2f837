package permissions

import app.dispatch2.PermissionCallback

/**
 * The scanner's camera permission request while it waits for its answer: the answer ends the
 * request (onAnswered) and goes on to the reply (a null code: granted).
 */
class PermissionClient(private val reply: PermissionCallback, private val onAnswered: () -> Unit) : PermissionCallback {
    override fun onCameraPermissionResult(errorCode: String?) {
        onAnswered()
        reply.onCameraPermissionResult(errorCode)
    }
}
