package app.gallaza.ui

import androidx.lifecycle.MutableLiveData

/**
 * The camera's live state for the screens: connectivity while capturing (liveData), one-shot
 * camera events, the picked image's URI (cameraLiveData) and captured data (dataLiveData).
 */
class CameraHolder {
    @JvmField val liveData = MutableLiveData<Any?>()
    @JvmField val events = MutableLiveData<Any?>()
    @JvmField val cameraLiveData = MutableLiveData<android.net.Uri?>()
    @JvmField val dataLiveData = MutableLiveData<Any?>()
}
