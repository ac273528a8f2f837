package nfc

import androidx.lifecycle.MutableLiveData

/** Whether the NFC step runs and how it ended. */
class NfcCoordinator {
    val isReading = MutableLiveData<Boolean>()

    val result = MutableLiveData<Any?>()
}
