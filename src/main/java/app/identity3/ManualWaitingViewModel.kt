package app.identity3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.identity2.NfcStateHandler
import app.login.LoginApiClient
import com.gallaza.gallazaSdk.identificationresults.presentation.state.ManualIdentificationResultsState
import com.gallaza.gallazaSdk.identificationresults.presentation.state.ManualWaitingScreenState
import common.ObservableValue

/**
 * The manual review waiting screen's view model: the screen state and the waiting time text that
 * the waiting composable shows, and the review's states as they arrive.
 */
class ManualWaitingViewModel(
    val nfcStateHandler: NfcStateHandler?,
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
}
