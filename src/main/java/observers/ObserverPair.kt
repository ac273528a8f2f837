package observers

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

/**
 * An Observer made of two consumers: each value goes to onNext, a failure to onError. It is its own
 * Disposable, so the owner's CompositeDisposable can cancel it.
 */
class ObserverPair<T : Any>(
    private val onNext: Consumer<in T>,
    private val onError: Consumer<in Throwable>,
) : AtomicReference<Disposable>(), Observer<T>, Disposable {

    override fun onSubscribe(d: Disposable) {
        DisposableHelper.setOnce(this, d)
    }

    override fun onNext(t: T) {
        if (!isDisposed) onNext.accept(t)
    }

    override fun onError(e: Throwable) {
        if (!isDisposed) {
            lazySet(DisposableHelper.DISPOSED)
            onError.accept(e)
        }
    }

    override fun onComplete() {
        lazySet(DisposableHelper.DISPOSED)
    }

    override fun dispose() {
        DisposableHelper.dispose(this)
    }

    override fun isDisposed(): Boolean = get() === DisposableHelper.DISPOSED
}
