package app.gallaza.ui

import androidx.lifecycle.MutableLiveData

/** Network state as the NFC screens follow it: online, offline, errors, and reading results. */
class ConnectivityHolder {
    @JvmField val onlineLiveData = MutableLiveData<Any?>()
    @JvmField val offlineLiveData = MutableLiveData<Any?>()
    @JvmField val errorLiveData = MutableLiveData<Any?>()
    /** The chip reading's outcome as NfcReadingResultCoroutine posts it: the same LiveData as [onlineLiveData]. */
    @JvmField val liveData = onlineLiveData


    /** The NFC screen's name: the chip reading's outcome (an Event of NFCReadingResult) is [onlineLiveData]. */
    val result: MutableLiveData<Any?>
        get() = onlineLiveData
}
