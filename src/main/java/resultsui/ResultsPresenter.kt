package resultsui

import androidx.lifecycle.MutableLiveData

/** What the results screen shows: the status text and whether it is still waiting. */
class ResultsPresenter {
    val statusText = MutableLiveData<String>()

    val isWaiting = MutableLiveData<Boolean>()

    fun show(status: String, waiting: Boolean) {
        statusText.setValue(status)
        isWaiting.setValue(waiting)
    }
}
