/*
 * Handles the response of the liveness enrollment request for a LivenessEnrollmentUploader. It
 * logs completion. On a successful response it also finishes the progress step, marks the liveness
 * step as succeeded, and reports the first audit trail as the uploaded liveness photo. Every
 * response is then forwarded to onResult.
 */
package app.liveness2

import app.callbacks.CallbackLambda
import app.outcome.SuccessOutcome
import app.progress.FlowProgress
import app.upload.UploadedPhotosPresenter
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaUserFlowController
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.LivenessCheck
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState
import com.gallaza.gallazaSdk.liveness.idcheck.domain.models.LivenessEnrollmentResponseModel
import kotlin.jvm.internal.Lambda

class LivenessEnrollmentListener(
    val controller: LivenessEnrollmentUploader,
    val livenessCheck: LivenessCheck,
    onResult: (Any?) -> Any?,
) : Lambda<Unit>(1), (Any?) -> Unit {
    val onResult: (Any?) -> Any? = onResult

    override fun invoke(response: Any?) {
        // Any other response type throws ClassCastException.
        val res = response as LivenessEnrollmentResponseModel
        val ctrl = controller
        ctrl.loggingHandler.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - liveliness/enrollment/v4")

        // Compared with true, so a null success flag is treated like a failed enrollment.
        if (res.success == true) {
            (ctrl.cameraService as FlowProgress).complete()
            (ctrl.photosPresenter as UploadedPhotosPresenter).setStepStatus(
                Step.LIVENESS.toString(),
                IdentificationResultsUploadedPhotosState.IdentificationResultsStatus.SUCCESS,
            )
            val auditTrail = livenessCheck.getAuditTrail()
            if (auditTrail != null) {
                // Only the first audit trail entry is reported; a null or empty list skips the
                // report.
                val firstTrail = auditTrail.firstOrNull()
                if (firstTrail != null) {
                    GallazaUserFlowController.onPhotoUploaded(firstTrail, "LIVENESS")
                }
            }
        }

        // Wrapped in SuccessOutcome whatever res.success says, so the receiver must read success
        // itself to tell a rejected enrollment.
        val result = SuccessOutcome(res)
        onResult(result)
    }
}
