package singles

import io.reactivex.Single
import java.io.IOException

/** The request helper of the flow's Rx chains: with retry, a network failure is sent once more. */
object SingleHelpers {
    @JvmStatic
    fun <T> wrap(single: Single<T>, retry: Boolean): Single<T> =
        if (retry) single.retry(1L) { it is IOException } else single
}
