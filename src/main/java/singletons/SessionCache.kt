package singletons

/**
 * The process-wide cache of one identification session; the main activity drops it when it is
 * destroyed, so the next session starts with a new one.
 */
class SessionCache(val version: Int) {
    /** Values kept for the session, by key. */
    val values: MutableMap<String, Any?> = LinkedHashMap()

    companion object {
        @JvmStatic
        var instance: SessionCache? = null
    }
}
