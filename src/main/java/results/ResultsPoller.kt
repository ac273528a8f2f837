package results

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import model.StepFlow

/**
 * Asks for the identification result every few seconds (the request is given) and hands each
 * answer to the repository. It polls the given flow; start() stops a poll that is running.
 */
class ResultsPoller(
    val request: () -> Single<out Any>,
    val repository: ResultsRepository,
    val periodSeconds: Long = 5L,
) {
    var flow: StepFlow? = null

    /** The flow is complete, so the answers are final results. */
    var isFinished: Boolean = false

    private var polling: Disposable? = null

    /** Where a failed request goes (the flow's error handling); without one it is published like an answer. */
    var onError: ((Throwable) -> Unit)? = null

    fun start() {
        polling?.dispose()
        polling = Observable.interval(0L, periodSeconds, TimeUnit.SECONDS)
            .concatMapSingle { request() }
            .subscribe({ repository.publish(it) }, { e -> onError?.invoke(e) ?: repository.publish(e) })
    }

    fun stop() {
        polling?.dispose()
        polling = null
    }
}
