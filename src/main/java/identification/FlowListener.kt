package identification

/**
 * Listens to the identification flow's steps (implemented by identification.CybeDex, the step
 * readiness tracker, which the view model's upload coordinator is). Callers hold and pass it and
 * cast it to CybeDex; its own callback, onFlowLoaded(app.steps.FlowStep), is added here together
 * with app.steps.FlowStep when CybeDex enters the build.
 */
interface FlowListener {
    /** The flow the backend loaded for the session; the listener starts tracking its steps. */
    fun onFlowLoaded(flowStep: app.steps.FlowStep)

    /** A step's photo finished uploading, with what the backend asked for its analysis. */
    fun onPhotoUploaded(uploadResultModel: com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoUploadResultModel, documentType: String, skipAnalysisEnum: com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum)
}
