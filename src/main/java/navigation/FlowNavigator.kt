package navigation

import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoUploadResultModel
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum

/** Moves the flow on after the server took a choice or an upload (ActionLambda cases 19, 20, 22). */
interface FlowNavigator {
    fun onCountrySet()

    fun onDocumentSet()

    fun onPdfUploaded(model: PhotoUploadResultModel, step: String?, skipAnalysis: SkipAnalysisEnum)
}
