package app.gallaza.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import app.capture.CapturedImage
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import com.gallaza.gallazaSdk.core.domain.models.GallazaUploadItem
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import outcome.CapturedPhoto

/** Where the flow goes on once a captured image is handed over for processing. */
fun interface ProcessingDestination {
    fun getIntent(fragment: Fragment): Intent
}

/**
 * Hands a captured face image over for processing: it is uploaded as the face step's photo
 * (not yet uploaded, analysed as usual), then [onStarted] gets, on the main thread, where the
 * flow goes on: the SDK's main activity, which follows the session's processing. The caller
 * starts it and closes the face screens.
 */
suspend fun processingStart(viewModel: GallazaViewModel, image: CapturedImage, onStarted: (ProcessingDestination) -> Unit) {
    viewModel.uploadItem(
        GallazaUploadItem.BitmapUpload(CapturedPhoto(image.bitmap, Step.FACE.jsonName), false),
        SkipAnalysisEnum.NotSkip,
        null
    )
    withContext(Dispatchers.Main) {
        onStarted(ProcessingDestination { fragment -> Intent(fragment.requireContext(), GallazaMainActivity::class.java) })
    }
}
