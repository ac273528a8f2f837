package identification

import androidx.lifecycle.MutableLiveData

/** The identification's outcome for the screens: the status once known, or the error. */
class IdentificationCallbacks {
    val status = MutableLiveData<Any?>()

    val errors = MutableLiveData<Throwable>()
}
