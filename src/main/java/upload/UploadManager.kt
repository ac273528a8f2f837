package upload

import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.gallaza.gallazaSdk.core.domain.models.GallazaUploadItem
import java.io.ByteArrayOutputStream
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.StreamPost
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends the captured photos of a session; each finished upload is counted per step. */
class UploadManager(val apiService: APIService, val loggingHandler: GallazaInternalLoggingHandlerUseCase) {
    val disposables = CompositeDisposable()

    /**
     * Turns an upload item's bitmap into the base64 image the backend takes (JPEG at quality 90);
     * null for an item without an image. The capture screens may set another.
     */
    var imageEncoder: ((Any) -> String?)? = { item ->
        (item as? GallazaUploadItem.BitmapUpload)?.bitmap?.image?.takeUnless { it.isRecycled }?.let { bitmap ->
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
        }
    }

    /** Sends one photo (storage/store/upload-v3) off the main thread and returns the answer. */
    suspend fun upload(post: StreamPost): Any? {
        val tag = GallazaLoggingTypeEnum.NETWORKREQEUST.tag
        loggingHandler.logEvent(tag, "started - storage/store/upload-v3")
        val answer = withContext(Dispatchers.IO) { apiService.streamUploadPhotoNewObservable(post).blockingGet() }
        post.step?.let { markUploaded(it) }
        return answer
    }

    val uploadedSteps: MutableSet<String> = LinkedHashSet()

    fun markUploaded(stepName: String) {
        uploadedSteps.add(stepName)
    }
}

/** Sends PDF documents (storage/store/pdf-v2). */
class PdfUploadRepository(val apiService: APIService, val loggingHandler: GallazaInternalLoggingHandlerUseCase) {
    val disposables = CompositeDisposable()

    /** A PDF was stored (with the skip-analysis choice it was sent with). */
    val uploaded = MutableLiveData<SkipAnalysisEnum>()

    val errors = MutableLiveData<Throwable>()

    /** Moves the flow on once a PDF is stored (ActionLambda's PDF answer). */
    var navigator: navigation.FlowNavigator? = null
}
