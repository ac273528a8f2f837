package gallaza.photo

import java.util.Collections

/** The ids of the photos that stream-v3 stored. */
class PhotoStreamTracker {
    private val streamed: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    fun markStreamed(photoId: String) {
        streamed.add(photoId)
    }
}
