package app.identity3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.identity2.IdentificationRequestManager
import app.login.LoginApiClient
import com.gallaza.gallazaSdk.identificationresults.domain.models.ManualIdentificationMappedResult
import com.gallaza.gallazaSdk.identificationresults.presentation.state.ManualIdentificationResultsState
import com.gallaza.gallazaSdk.identificationresults.presentation.state.ManualWaitingScreenState
import common.ObservableValue

/**
 * The manual review waiting screen's view model: the screen state and the waiting time text that
 * the waiting composable shows, and the review's states as they arrive: it starts the manual
 * identification's requests (the view model's IdentificationRequestManager, on the session's
 * schedulers) and posts each result the manager publishes as the screen's state.
 */
class ManualWaitingViewModel(
    val nfcStateHandler: IdentificationRequestManager?,
    val sessionService: LoginApiClient?,
    val title: String?
) : ViewModel() {
    /** A ManualWaitingScreenState; FINISHED once an outcome arrived. */
    @JvmField
    val screenState = ObservableValue(ManualWaitingScreenState.WAITING)

    /** The waiting time text of the last WaitingForResults state. */
    @JvmField
    val waitingTime = ObservableValue("")

    @JvmField
    val resultsLiveData = MutableLiveData<ManualIdentificationResultsState>(ManualIdentificationResultsState.NotStartedChecking)

    private val results = nfcStateHandler?.let { manager ->
        val observed = manager.resultSubject.observeOn(sessionService?.ui() ?: io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { result -> resultsLiveData.value = stateOf(result as ManualIdentificationMappedResult) }
        manager.subscribed = true
        manager.subscribe()
        observed
    }

    private fun stateOf(result: ManualIdentificationMappedResult): ManualIdentificationResultsState = when (result) {
        is ManualIdentificationMappedResult.WaitingForResults -> {
            waitingTime.value = result.time
            ManualIdentificationResultsState.WaitingForResults(result.time)
        }
        is ManualIdentificationMappedResult.ManualIdentificationResultSuccess ->
            ManualIdentificationResultsState.ManualIdentificationResultSuccess(result.manualIdentificationResults)
        is ManualIdentificationMappedResult.ManualIdentificationResultFailed ->
            ManualIdentificationResultsState.ManualIdentificationResultFailed(result.string)
        ManualIdentificationMappedResult.ManualIdentificationResultSuspected ->
            ManualIdentificationResultsState.ManualIdentificationResultSuspected
    }

    override fun onCleared() {
        results?.dispose()
        nfcStateHandler?.disposables?.clear()
        super.onCleared()
    }
}
