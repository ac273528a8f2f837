package collect

/** Gathers items from several batches into one list (DispatchLambda kind 5 adds a batch). */
class ItemCollector {
    @JvmField
    val items = ArrayList<Any?>()

    fun add(batch: Collection<*>): List<Any?> {
        items.addAll(batch)
        return items
    }
}
