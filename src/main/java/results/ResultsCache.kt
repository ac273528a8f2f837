package results

/** The last result per scan reference, so a results screen opened again shows it at once. */
class ResultsCache {
    private val results = LinkedHashMap<String, Any?>()

    fun put(scanRef: String, result: Any?) {
        results[scanRef] = result
    }

    fun get(scanRef: String): Any? = results[scanRef]
}
