package face

import androidx.lifecycle.MutableLiveData
import events.Event

/** A face screen whose view model carries the face events (ClickDispatcher kind 8 posts "ready"). */
interface FaceFragment {
    val dradaVan: FaceEventSource?
}

/** The face events a face screen's view model hands to its observers. */
interface FaceEventSource {
    val faceEvents: FaceEvents
}

/** Face events, posted from any thread. */
class FaceEvents : MutableLiveData<Event>() {
    fun post(event: Event) = postValue(event)
}
