package helpers

import extensions.RxExtensions
import io.reactivex.Single

/** Prepares a request Single the way the view model's requests are (see RxExtensions); RequestAssembly's other name. */
object RequestWrapper {
    @JvmStatic
    fun <T> wrap(request: Single<T>, retry: Boolean): Single<T> = RxExtensions.withNetworkHandling(request, retry)


    /** The NFC upload's name for [wrap]. */
    @JvmStatic
    fun <T> prepare(request: Single<T>, retry: Boolean): Single<T> = wrap(request, retry)
}
