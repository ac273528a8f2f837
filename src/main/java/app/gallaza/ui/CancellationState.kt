package app.gallaza.ui

import androidx.lifecycle.MutableLiveData
import cancelstate.CancelRequested
import sessionapi.CancelIdentificationRepository

/** Whether the cancel request was sent (CancelRequested, or null), and the repository that sends it. */
class CancellationState(val repository: CancelIdentificationRepository) {
    val stateLiveData = MutableLiveData<CancelRequested?>()
}
