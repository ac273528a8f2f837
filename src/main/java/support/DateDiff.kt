package support

import java.util.Date
import java.util.concurrent.TimeUnit

/** Differences between dates. */
object DateDiff {
    /** The time from [from] to [to] in [unit], truncated; negative when [to] is earlier. */
    @JvmStatic
    fun between(from: Date, to: Date, unit: TimeUnit): Long =
        unit.convert(to.time - from.time, TimeUnit.MILLISECONDS)
}
