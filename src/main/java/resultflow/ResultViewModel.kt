package resultflow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flow.BooleanEvent

/** A result screen's view model: its continue button fires continueEvent once per press. */
class ResultViewModel() : ViewModel() {
    val continueEvent = ContinueEvent()

    class ContinueEvent : MutableLiveData<Any?>() {
        fun trigger() {
            setValue(BooleanEvent(true))
        }

        /** The same press under the name the waiting screen uses. */
        fun call() = trigger()
    }

    /** The host's results state this view model was built from; null when built without one. */
    var resultsState: Any? = null

    constructor(resultsState: Any?) : this() {
        this.resultsState = resultsState
    }

    /** The manual review waiting screen's back-to-account press: it leaves the way continue does. */
    val backToAccountEvent: ContinueEvent
        get() = continueEvent
}
