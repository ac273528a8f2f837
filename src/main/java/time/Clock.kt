package time

/** The current time, replaceable where a fixed time is needed. */
interface Clock {
    fun currentTimeMillis(): Long

    /** The system's wall-clock time. */
    object System : Clock {
        override fun currentTimeMillis(): Long = java.lang.System.currentTimeMillis()
    }
}
