package status

import androidx.lifecycle.MutableLiveData

/** The identification status the status screen shows. */
class StatusHandler {
    val status = MutableLiveData<Any?>()
}
