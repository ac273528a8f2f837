package helpers

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/** Rx helpers of the NFC screens. */
object RxUtils {
    /** The source fails with a TimeoutException when it sends nothing for the given seconds. */
    @JvmStatic
    fun <T> withTimeout(source: Observable<T>, seconds: Long): Observable<T> = source.timeout(seconds, TimeUnit.SECONDS)
}
