/*
 * Handles a successful nfc/process reply from NfcRepository.onNfcDataSent. It logs the finish,
 * tells the upload callback that the NFC step was uploaded with SkipAnalysisEnum.Success, and sets
 * the step's status to SUCCESS.
 */
package app.inject

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoUploadResultModel
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState.IdentificationResultsStatus
import kotlin.jvm.internal.Lambda

class NfcSuccessAction(@JvmField val dependencies: NfcRepository) : Lambda<Unit>(1), (Any?) -> Unit {
   override fun invoke(response: Any?) {
      val dependencies = this.dependencies
      // loggingUseCase returns the repository's own loggingHandler, so this goes to the same log
      // as the request's start.
      dependencies.loggingUseCase.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - nfc/process")
      val step = Step.NFC
      // The callback runs before the status update, and the response is never inspected.
      dependencies.uploadCallback.onPhotoUploaded(PhotoUploadResultModel(true, true), step.jsonName, SkipAnalysisEnum.Success)
      dependencies.statusReporter.updateStatus(step.jsonName, IdentificationResultsStatus.SUCCESS)
   }
}
