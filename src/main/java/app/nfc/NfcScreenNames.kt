package app.nfc

import android.app.Activity
import androidx.activity.ComponentActivity
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoUploadResultModel
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import controllers.ResultFlowController
import identification.CybeDex
import upload.UploadCoordinator

/** The NFC screens' back: the host activity handles it as a back press (nothing without a controller). */
fun ResultFlowController?.back() {
    val activity = this?.context as? Activity ?: return
    if (activity is ComponentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
    } else {
        activity.finish()
    }
}

/** A step's upload outcome for the upload coordinator, which is the step tracker (CybeDex). */
fun UploadCoordinator.onPhotoUploaded(result: PhotoUploadResultModel, step: String, skipAnalysis: SkipAnalysisEnum) {
    (this as? CybeDex)?.onPhotoUploaded(result, step, skipAnalysis)
}
