package cache

import survey.view.SafeLogger
import survey.view.SafeLoggerOptions

/** Keeps the loggers last asked for, at most [maxSize], one per options; a missing one is made and kept. */
class ObjectPool(private val maxSize: Int) {
    private val items = object : LinkedHashMap<SafeLoggerOptions, SafeLogger>(maxSize, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<SafeLoggerOptions, SafeLogger>?): Boolean = size > maxSize
    }

    @Synchronized
    fun getOrCreate(options: SafeLoggerOptions): SafeLogger = items.getOrPut(options) { SafeLogger(options) }
}
