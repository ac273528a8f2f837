/*
 * Handles the result of a photo request. It logs that the request finished, reports successful
 * uploads to GallazaUserFlowController, and forwards the result to the listener together with a
 * skip-analysis value. The kind set at construction selects the branch. The stream branch also
 * marks the photo as streamed and logs an error event when the server reports the request as
 * invalid.
 */
package gallaza.photo

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaUserFlowController
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoUploadResultModel
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum

class PhotoUploadCallback(
    private val controller: UploadDependencies,
    private val documentId: String,
    private val photoId: String,
    private val fallbackSkip: SkipAnalysisEnum,
    private val kind: Int
) : Function1<PhotoUploadResultModel, Unit> {
    override fun invoke(
        result: PhotoUploadResultModel
    ) {
        val dependencies = controller
        // kind 0 handles upload-v3 responses, any other value stream-v3 responses
        when (kind) {
            0 -> {
                dependencies.logger.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - storage/store/upload-v3")

                if (result.success) {
                    GallazaUserFlowController.onPhotoUploaded(documentId, photoId)
                }

                // Success always wins over the fallback: a failed upload built with fallback Skip
                // forwards Skip, while a successful one forwards Success whatever the fallback is.
                val skipValue = if (result.success) SkipAnalysisEnum.Success else fallbackSkip

                dependencies.listener.onPhotoUploaded(result, photoId, skipValue)
            }
            else -> {
                dependencies.logger.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - storage/store/stream-v3")

                if (result.success) {
                    val id = photoId
                    GallazaUserFlowController.onPhotoUploaded(documentId, id)
                    dependencies.photoStreamTracker.markStreamed(id)
                }

                // requestValid is nullable, and only an explicit false is logged; a null value is
                // not treated as invalid.
                if (result.requestValid == false) {
                    val errorMessage = result.errorMessage
                    // A fixed message is used when the error or its English text is null, and the
                    // same text becomes the message of the logged Throwable.
                    val res = errorMessage?.en ?: "validation failed"
                    dependencies.logger.logEvent(GallazaLoggingTypeEnum.ERROREVENT.tag, res, Throwable(res))
                }

                val skipValue = if (result.success) SkipAnalysisEnum.Success else fallbackSkip

                dependencies.listener.onPhotoUploaded(result, photoId, skipValue)
            }
        }
    }
}
