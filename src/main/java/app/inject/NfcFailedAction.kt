/*
 * Handles a successful reply to the nfc/failed request sent by NfcRepository.uploadFailedReading.
 * It logs that the request finished and, for a skippable failed reading, reports the NFC step as
 * uploaded and its status as SUCCESS.
 */
package app.inject

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoUploadResultModel
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState.IdentificationResultsStatus
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingFailedRequestModel
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingFailedStatus
import kotlin.jvm.internal.Lambda

/**
 * Holds the request model and skip flag from the call that sent the request, so the reply is
 * judged by what was sent.
 */
class NfcFailedAction(
   @JvmField val repository: NfcRepository,
   @JvmField val requestModel: NFCReadingFailedRequestModel,
   @JvmField val allowSkip: Boolean
) :
   Lambda<Unit>(1),
   (Any?) -> Unit {
   /**
    * The response itself is not read; the outcome depends only on the stored request model and
    * flag.
    */
   override fun invoke(response: Any?) {
      val repository = this.repository
      repository.loggingHandler.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - nfc/failed")
      // A failed reading that may be skipped still marks the NFC step as passed
      if (this.requestModel.status == NFCReadingFailedStatus.ReadingFailed.rawValue && this.allowSkip) {
         val step = Step.NFC
         // The upload callback is told first and the status is set after, in the same order as
         // NfcSuccessAction.
         repository.uploadCallback.onPhotoUploaded(PhotoUploadResultModel(true, true), step.jsonName, SkipAnalysisEnum.Success)
         repository.statusReporter.updateStatus(step.jsonName, IdentificationResultsStatus.SUCCESS)
      }
   }
}
