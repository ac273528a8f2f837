package app.util

/** List helpers. */
object ArrayStore {
    /** A read-only copy of items, in their order. */
    @JvmStatic
    fun toList(items: Iterable<Any?>): List<Any?> = items.toList()
}
