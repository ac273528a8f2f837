package net.talriria.android.idlive.face.common.collections

import net.talriria.android.idlive.face.common.annotaions.InternalNonStableClass

/**
 * A fixed-size FIFO: items are added at the end and removed from the front. Not thread-safe;
 * callers lock the buffer itself.
 */
@InternalNonStableClass
class RingBuffer<T>(val capacity: Int) : Iterable<T> {

    private val items = ArrayDeque<T>(capacity)

    val isFull: Boolean
        get() = items.size >= capacity

    fun size(): Int = items.size

    fun isNotEmpty(): Boolean = items.isNotEmpty()

    fun add(item: T) {
        check(!isFull) { "The ring buffer is full" }
        items.addLast(item)
    }

    /** Removes up to n items from the front, the oldest first. */
    fun removeFirst(n: Int) {
        repeat(minOf(n, items.size)) { items.removeFirst() }
    }

    override fun iterator(): Iterator<T> = items.iterator()
}
