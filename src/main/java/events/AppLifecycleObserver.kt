package events

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Watches the whole app (ProcessLifecycleOwner) going to the foreground and background; the state
 * is true while the app is in the foreground.
 */
class AppLifecycleObserver(val state: MutableLiveData<Boolean> = MutableLiveData()) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        state.setValue(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        state.setValue(false)
    }
}
