package app.gallaza.ui

import androidx.lifecycle.MutableLiveData

/** The latest authentication result of the session; the result screens observe it. */
class AuthenticationResultHolder {
    @JvmField val result = MutableLiveData<Any?>()

    /** The finished identification's answer that the activity saved, put back after a recreation. */
    @JvmField var restoredResponse: Any? = null
}
