package errorhandling

import androidx.lifecycle.MediatorLiveData
import app.gallaza.ui.ErrorState
import io.reactivex.disposables.CompositeDisposable
import java.util.WeakHashMap

/**
 * The error state's stream side, as the main activity reads it: the source of background errors,
 * the subscriptions on it, and the error screen the activity keeps observed.
 */
class ErrorStateParts {
    val errorSource = ErrorStreamSource()
    val disposables = CompositeDisposable()
    val errorScreen = MediatorLiveData<Any?>()
}

private val parts = WeakHashMap<ErrorState, ErrorStateParts>()

private fun ErrorState.parts(): ErrorStateParts = synchronized(parts) { parts.getOrPut(this) { ErrorStateParts() } }

val ErrorState.errorSource: ErrorStreamSource get() = parts().errorSource

val ErrorState.disposables: CompositeDisposable get() = parts().disposables

val ErrorState.errorScreen: MediatorLiveData<Any?> get() = parts().errorScreen
