package handlers

import app.camera.results.FailureResult
import app.liveness.observers.SdkController

/**
 * Kind 5 follows a camera session's photo-check failures: each FailureResult is shown in the
 * controller's error dialog, whose action button (shown when the photo can be retaken) runs
 * [onAction] and whose close control (shown when the flow can go on) runs [onClose].
 */
class ErrorAction(
    val controller: SdkController,
    val onAction: (Any?, Any?) -> Any?,
    val onClose: () -> Unit,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val failure = value as FailureResult? ?: return
        SdkController.showErrorDialog(
            controller,
            failure.errorMessage,
            failure.canRetry,
            failure.canContinue,
            failure.errorIdentifier,
            failure.photoValidationStepType,
            onAction,
            onClose,
        )
    }
}
