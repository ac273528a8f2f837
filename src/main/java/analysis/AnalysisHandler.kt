package analysis

import androidx.lifecycle.MutableLiveData
import capture.CaptureSession
import di.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

/** Holds the capture session whose readiness decides whether document selection is skipped. */
class CaptureHolder(val captureSession: CaptureSession)

/** Checks the analysis result of a local session's capture. */
class SkipAnalysisChecker(val captureSession: CaptureSession) {
    val disposables = CompositeDisposable()

    /** The last analysis result seen, and whether it passed. */
    var lastResult: Any? = null

    var isPassed: Boolean = false

    val errors = MutableLiveData<Throwable>()
}

/** Checks that the session is ready before document selection is skipped. */
class DocumentSelectionChecker(val captureHolder: CaptureHolder) {
    var isSessionReady: Boolean = false
}

/**
 * Runs the delayed analysis check and the document-selection skip. Its disposables and
 * schedulers come from the view model's initialize().
 */
class AnalysisHandler(val skipAnalysisChecker: SkipAnalysisChecker, val documentSelectionChecker: DocumentSelectionChecker) {
    lateinit var disposables: CompositeDisposable

    lateinit var schedulers: SchedulerProvider

    /** true while a check runs. */
    val isChecking = MutableLiveData<Boolean>()

    /** The analysis passed (true) or not (false). */
    val analysisPassed = MutableLiveData<Boolean>()

    /** Document selection was skipped; the flow goes on to the capture. */
    val documentSelectionSkipped = MutableLiveData<Boolean>()

    val errors = MutableLiveData<Throwable>()
}
