package network

import io.reactivex.Single
import java.io.IOException

/** The request helper of the liveness start: with retry, a network failure is sent once more. */
object NetworkRequests {
    @JvmStatic
    fun <T> prepare(request: Single<T>, retry: Boolean): Single<T> =
        if (retry) request.retry(1L) { it is IOException } else request
}
