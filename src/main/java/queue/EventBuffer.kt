package queue

/** The last events, at most capacity of them; the oldest goes first. */
class EventBuffer(val capacity: Int) {
    private val events = ArrayDeque<Any?>()

    fun add(event: Any?) {
        if (events.size == capacity) events.removeFirst()
        events.addLast(event)
    }

    fun events(): List<Any?> = events.toList()
}
