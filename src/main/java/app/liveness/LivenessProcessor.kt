package app.liveness

import io.reactivex.subjects.PublishSubject

/**
 * The face-scan processor as questionnaire.ActionHandler kind 5 completes it: sessionState says
 * whether a scan is in progress and tells observers when one completes.
 */
class LivenessProcessor {
    @JvmField val sessionState = ScanState()

    class ScanState {
        @JvmField val completed: PublishSubject<Boolean> = PublishSubject.create()
        @JvmField var inProgress: Boolean = false
    }

    /** A liveness scan was answered by the backend (the enrollment result arrived). */
    @JvmField val scanFinished: PublishSubject<Boolean> = PublishSubject.create()
}
