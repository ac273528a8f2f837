package observer

import androidx.lifecycle.MediatorLiveData
import events.AppLifecycleObserver

/**
 * The whole app going to the foreground (true) and background (false): the observer is added to
 * the process lifecycle, and the state is what the screens observe.
 */
class AppLifecycle {
    val state = MediatorLiveData<Boolean>()
    val observer = AppLifecycleObserver(state)
}
