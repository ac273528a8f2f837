package urjanet

import androidx.lifecycle.MutableLiveData
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import events.Event

/** What the Urjanet provider login asks of the user next; each posts a one-shot event. */
class UrjanetEvents {
    val captchaRequired = MutableLiveData<Event>()
    val responseCodeRequired = MutableLiveData<Event>()
    val codeRequired = MutableLiveData<Event>()
    val loggedIn = MutableLiveData<Event>()
    val loginFailed = MutableLiveData<Event>()
}

/** A failed Urjanet login request: the error is logged and posted as a login failure. */
class UrjanetErrorHandler(private val logger: GallazaInternalLoggingHandlerUseCase, private val events: UrjanetEvents) {
    fun handle(error: Throwable) {
        logger.logEvent(GallazaLoggingTypeEnum.ERROREVENT.tag, "urjanet login error: " + error.message, error)
        events.loginFailed.value = Event(error)
    }
}

/** The Urjanet provider login state: its events and the step after a successful login. */
class UrjanetLoginViewModel(logger: GallazaInternalLoggingHandlerUseCase) {
    val urjanetEvents = UrjanetEvents()
    val errorHandler = UrjanetErrorHandler(logger, urjanetEvents)

    /** Logged in without MFA: the event is posted and the identification flow goes on. */
    fun onUrjanetLoggedIn(activity: GallazaMainActivity) {
        urjanetEvents.loggedIn.value = Event(true)
        activity.mainViewModel().continueFlow()
    }
}

/** Receives the answer of a login request for the screen whose [activity] started it. */
class UrjanetLoginCallback(@JvmField val viewModel: UrjanetLoginViewModel, @JvmField val activity: android.app.Activity?)
