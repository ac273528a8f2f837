package app.gallaza.ui

import androidx.lifecycle.MutableLiveData

/** The user's answer on the confirmation dialog: accepted or rejected, each a one-shot event. */
class ConfirmationEvents {
    @JvmField val accepted = MutableLiveData<Any?>()
    @JvmField val rejected = MutableLiveData<Any?>()
}
