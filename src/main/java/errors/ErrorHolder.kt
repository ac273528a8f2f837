package errors

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable

/** The session's errors for the screens, and the requests started on their behalf. */
class ErrorHolder {
    /** Checks the auth token before errors are reported; set by the view model's initialize(). */
    var authValidator: Any? = null

    /** The last error (a GallazaError); the screens show it. */
    val errorLiveData = MutableLiveData<Any?>()

    /** The SDK's own reports (a reporting.ErrorReporter); set by the view model's initialize(). */
    @JvmField
    var errorValue: Any? = null

    val disposables = CompositeDisposable()

    /** A photo validation failure (app.camera.results.FailureResult) the capture screens show. */
    val photoValidationError = MutableLiveData<Any?>()

    /** The results screen's name for [errorLiveData]. */
    val data: MutableLiveData<Any?>
        get() = errorLiveData
}
