package polling

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Sends a status request every intervalSeconds while active and hands each answer to onResult;
 * a failed request is handed to onError and the polling goes on. The activity turns it off in
 * onStop (isActive false, disposables disposed) and on again in onStart (new bag, startPolling).
 */
open class StatusPoller(
    val request: () -> Single<*>,
    val intervalSeconds: Long,
    var onResult: (Any?) -> Unit = {},
    var onError: (Throwable) -> Unit = {},
) {
    var isActive: Boolean = true
    var disposables: CompositeDisposable = CompositeDisposable()

    fun startPolling() {
        if (!isActive) return
        val polling = Observable.interval(0L, intervalSeconds, TimeUnit.SECONDS, Schedulers.io())
            .takeWhile { isActive }
            .concatMapSingle { request().map<Any?> { it }.onErrorReturn { e -> e } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { answer -> if (answer is Throwable) onError(answer) else onResult(answer) }
        disposables.add(polling)
    }

    /** Polling ends for good, for example when the answer is final. */
    fun stop() {
        isActive = false
        disposables.clear()
    }
}
