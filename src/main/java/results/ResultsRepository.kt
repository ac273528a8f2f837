package results

import io.reactivex.subjects.PublishSubject

/** The identification results as they arrive; the results screens subscribe to updates. */
class ResultsRepository {
    val updates: PublishSubject<Any> = PublishSubject.create()

    fun publish(result: Any?) {
        updates.onNext(result ?: Unit)
    }
}
