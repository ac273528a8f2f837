package app.gallaza.ui

import androidx.lifecycle.MutableLiveData

/** Network state as the NFC screens follow it: online, offline, errors, and reading results. */
class ConnectivityHolder {
    @JvmField val onlineLiveData = MutableLiveData<Any?>()
    @JvmField val offlineLiveData = MutableLiveData<Any?>()
    @JvmField val errorLiveData = MutableLiveData<Any?>()
    @JvmField val liveData = MutableLiveData<Any?>()
}
