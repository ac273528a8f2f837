/*
 * Uploads a bitmap capture in order: it waits one second, notifies the partner if needed, reads an
 * optional base64 video archive, processes the bitmap, sets the session status to LOADING, then
 * launches a PhotoUploadCoroutine in the shared scope. State flows through SdkDependencies and the
 * handler's status store.
 */
package app.gallaza.ui

import gallaza.photo.PhotoUploadCoroutine
import app.photo.PhotoUploadHandler
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import com.gallaza.gallazaSdk.core.domain.models.GallazaUploadItem
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BitmapUploadJob(
    private val uploadItem: GallazaUploadItem,
    private val uploadContext: SdkDependencies,
    private val sessionId: String,
    private val skipAnalysis: SkipAnalysisEnum,
    private val photoSide: String,
) {
    suspend fun upload() {
        delay(1000L)
        // Throws ClassCastException for any other GallazaUploadItem subtype.
        val upload = uploadItem as GallazaUploadItem.BitmapUpload
        if (!upload.isImageUploaded()) {
            // Notifies only for images not yet uploaded, and only when partnerState exists and
            // either condition holds.
            uploadContext.partnerState?.takeIf {
                (it.config.partnerInfo as PartnerInfo).getRecordIdentification() || it.config.isStored(sessionId)
            }?.let { it.notifier.notifyUploaded(sessionId) }
        }
        // Null when the image is already uploaded or no configSyncHandler is set.
        val videoBase64 = if (!upload.isImageUploaded()) {
            uploadContext.configSyncHandler?.readZipAsBase64(sessionId)
        } else {
            null
        }

        // Throws if photoProcessor is null.
        val processedBitmap = uploadContext.photoProcessor!!.process(upload.getBitmap())
        val uploadHandler = uploadContext.photoUploadHandler as PhotoUploadHandler
        // Mark the photo as loading before the upload starts
        uploadHandler.statusStore.updateStatus(
            sessionId,
            IdentificationResultsUploadedPhotosState.IdentificationResultsStatus.LOADING,
        )
        val photoUpload = PhotoUploadCoroutine(
            uploadHandler = uploadHandler,
            sessionId = sessionId,
            imageUploaded = upload.isImageUploaded(),
            skipAnalysis = skipAnalysis,
            videoBase64 = videoBase64,
            photoSide = photoSide,
            bitmap = processedBitmap.copy(processedBitmap.config, true),
        )
        // upload() returns once this is launched, before the upload itself finishes.
        uploadContext.scope.launch(block = photoUpload)
    }
}
