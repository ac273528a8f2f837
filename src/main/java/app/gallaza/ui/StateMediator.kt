package app.gallaza.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/** Passes the event source's values on through one MediatorLiveData the screens observe. */
class StateMediator {
    class EventSource {
        val liveData = MutableLiveData<Any?>()
    }

    val eventSource = EventSource()

    val mediator = MediatorLiveData<Any?>()
}
