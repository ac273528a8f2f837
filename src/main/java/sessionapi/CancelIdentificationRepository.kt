package sessionapi

import androidx.lifecycle.MutableLiveData
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import io.reactivex.disposables.CompositeDisposable
import partner.SessionStartHandler

/** Sends identification/cancel with the session's auth token. */
class CancelIdentificationRepository(
    val apiService: APIService,
    val sessionStartHandler: SessionStartHandler,
    val loggingHandler: GallazaInternalLoggingHandlerUseCase,
) {
    val disposables = CompositeDisposable()

    /** true once the backend took the cancel, false if it failed. */
    val cancelled = MutableLiveData<Boolean>()

    val errors = MutableLiveData<Throwable>()
}

/** The cancel request's steps: 0 answered (logged), 1 succeeded, 2 failed. */
class CancelIdentificationCallback(val repository: CancelIdentificationRepository, val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val tag = com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum.NETWORKREQEUST.tag
        when (id) {
            0 -> repository.loggingHandler.logEvent(tag, "success - identification/cancel")
            1 -> repository.cancelled.setValue(true)
            else -> {
                repository.loggingHandler.logEvent(tag, "failed - identification/cancel", value as Throwable)
                repository.cancelled.setValue(false)
                repository.errors.setValue(value)
            }
        }
        return Unit
    }
}

/** The session's requests other than the start and the cancel, kept for the screens. */
class SessionApiHandler(val apiService: APIService) {
    val disposables = CompositeDisposable()
}

/** The answers of the session's requests, for the screens to observe. */
class SessionApiCallbacks {
    val results = MutableLiveData<Any?>()

    val errors = MutableLiveData<Throwable>()
}
