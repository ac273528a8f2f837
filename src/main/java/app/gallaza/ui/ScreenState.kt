package app.gallaza.ui

import androidx.lifecycle.MutableLiveData

/**
 * What the capture screens show of the session: the photo under review, whether the server's
 * analysis passed, and the state of the current upload.
 */
class ScreenState {
    @JvmField val previewImage = MutableLiveData<Any?>()
    @JvmField val analysisPassed = MutableLiveData<Boolean>()
    @JvmField val uploadState = MutableLiveData<Any?>()
}
