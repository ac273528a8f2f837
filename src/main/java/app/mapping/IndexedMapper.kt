package app.mapping

import app.license.LivenessLicense
import io.reactivex.functions.Function

/** Maps a request's answer by index; 13: the liveness licence answer, kept whole for the licence cache. */
class IndexedMapper(val index: Int) : Function<Any?, Any?> {
    override fun apply(value: Any): Any? = when (index) {
        13 -> value as LivenessLicense
        else -> throw IllegalStateException("No mapping for index $index")
    }
}
