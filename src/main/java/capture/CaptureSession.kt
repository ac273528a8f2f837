package capture

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import model.StepFlow

/** The streams of one capture session: readiness, analysis, document type and upload results. */
class CaptureSession {
    /** Emits true once the backend session is started; a late subscriber still sees it. */
    val sessionReady: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /** Analysis results of the captured images. */
    val analysisProcessor: PublishSubject<Any> = PublishSubject.create()

    /** Document type answers; replaced for each selection. */
    var documentTypeProcessor: PublishSubject<Any> = PublishSubject.create()

    /** The result of each finished upload. */
    val uploadResults: PublishSubject<Any> = PublishSubject.create()

    /** Emits the flow whose document was selected. */
    val documentSelected: PublishSubject<StepFlow> = PublishSubject.create()

    /** The flow once all its steps are captured; the results poller reads it. */
    var completedFlow: StepFlow? = null

    /** What the provider asks for when it needs an MFA code (an UrjanetMFARequired). */
    var mfaRequirement: Any? = null

    val disposables = CompositeDisposable()

    private var flow: StepFlow? = null

    fun setFlow(flow: StepFlow) {
        this.flow = flow
    }

    fun getFlow(): StepFlow? = flow

    fun notifyDocumentSelected() {
        flow?.let { documentSelected.onNext(it) }
    }

    /** A capture starts over: document type answers of the last one are no longer followed. */
    fun reset() {
        documentTypeProcessor = PublishSubject.create()
    }
}
