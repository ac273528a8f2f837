package app.dispatch2

import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import response.DocumentResponse

/**
 * The document-data requests' functions (document.fetch), told apart by kind: 26 repeats a poll
 * after a pause, 27 subscribes the request a task built, 29 is what a failed first read gives.
 */
class CallbackEvent<T : Any, R>(@JvmField val kind: Int) : Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: T): R = when (kind) {
        // Each completed request is made again after the poll interval.
        26 -> (value as Flowable<Any>).delay(POLL_INTERVAL_MS, TimeUnit.MILLISECONDS)
        27 -> value as SingleSource<*>
        // No read yet: an empty text.
        29 -> DocumentResponse()
        else -> throw IllegalArgumentException("No document-data function $kind")
    } as R

    companion object {
        const val POLL_INTERVAL_MS = 1000L
    }
}
