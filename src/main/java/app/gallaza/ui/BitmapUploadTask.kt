package app.gallaza.ui

import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.StreamPost
import kotlinx.coroutines.CoroutineScope

/**
 * Uploads one captured photo (a GallazaUploadItem.BitmapUpload) for the given step and hands the
 * answer, or the error, to the handler's uploadResults. An item whose image can't be encoded
 * sends nothing.
 */
class BitmapUploadTask(
    val item: Any,
    val handler: UploadHandler,
    val stepName: String?,
    val skipAnalysis: SkipAnalysisEnum,
    val analysisMessage: String?,
    val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uploads = handler.uploadUseCase
        val image = uploads.imageEncoder?.invoke(item) ?: return
        val post = StreamPost(
            handler.authSettingsHolder.settings.authToken,
            image,
            stepName,
            skipAnalysis == SkipAnalysisEnum.Skip,
            null,
            analysisMessage,
        )
        val answer: Any = try {
            uploads.upload(post) ?: Unit
        } catch (e: Exception) {
            e
        }
        handler.uploadResults.onNext(answer)
    }
}
