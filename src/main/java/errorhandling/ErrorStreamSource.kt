package errorhandling

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Errors raised away from the screens (background requests, the upload manager): each one posted
 * here reaches the main activity's error dialog through the error state's subscriber.
 */
class ErrorStreamSource {
    val errors = ErrorStream()

    fun post(error: Any) {
        errors.subject.onNext(error)
    }

    class ErrorStream {
        val subject: PublishSubject<Any> = PublishSubject.create()
        val stream: Observable<Any> get() = subject
    }
}
