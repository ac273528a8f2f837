package extensions

import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException

/** The request helpers the view model's Rx chains use. */
object RxExtensions {
    /**
     * A request that failed for the network (an IOException) is sent once more when retry is
     * true; other errors pass through.
     */
    @JvmStatic
    fun <T> withNetworkHandling(request: Single<T>, retry: Boolean): Single<T> =
        if (retry) request.retry(1L) { it is IOException } else request

    /** At most limit values are taken; then the stream completes. */
    @JvmStatic
    fun <T> applyLimit(source: Observable<T>, limit: Long): Observable<T> = source.take(limit)
}
