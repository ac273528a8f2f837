package resultstate

import results.ResultsUseCase
import resultsstate.ResultsState

/**
 * The results screen's state under the names the activity uses: progress is the use case's
 * current ResultsState, state the LiveData the results screen observes.
 */
class ResultsStateHolder(val useCase: ResultsUseCase) {
    var progress: ResultsState
        get() = useCase.state
        set(value) {
            useCase.state = value
        }

    val state get() = useCase.stateLiveData
}
