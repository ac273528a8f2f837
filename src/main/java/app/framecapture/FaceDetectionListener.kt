package app.framecapture

import com.gallaza.gallazaSdk.camerasession.facecamerasession.ui.uiviewmodels.FaceDetectionResultModel

/** The screen a FrameAnalyzer reports to: the verdict on each analysed frame, on the main thread. */
interface FaceDetectionListener {
    fun handleFaceDetectionResult(result: FaceDetectionResultModel)
}
