package app.gallaza.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData

/**
 * Whether the app is in the foreground: the activity adds observer to the process lifecycle, and
 * state holds TRUE after the app came to the foreground and FALSE after it went to the background.
 */
class AppLifecycle {
    @JvmField
    val state = MediatorLiveData<Any?>()

    @JvmField
    val observer: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            state.setValue(true)
        }

        override fun onStop(owner: LifecycleOwner) {
            state.setValue(false)
        }
    }
}
