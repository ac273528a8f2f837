package results

import androidx.lifecycle.MutableLiveData
import resultsstate.ResultsState

/** The results screen's state; stateLiveData carries it as an IdentificationResultsUIViewModelState. */
class ResultsUseCase {
    var state: ResultsState = ResultsState(LinkedHashMap(), 0)

    val stateLiveData = MutableLiveData<Any?>()
}
