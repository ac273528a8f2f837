package triggers

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** A signal without a value (the identification's retry): fire() tells every subscriber of events. */
class Trigger {
    private val subject = PublishSubject.create<Unit>()

    val events: Observable<Unit> get() = subject

    fun fire() {
        subject.onNext(Unit)
    }
}
