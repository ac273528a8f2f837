package app.gallaza.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/*
 * The event holders the main activity observes on the session view model, grouped as the activity
 * reads them (viewModel.photoResults.documentPhotoScreen, viewModel.dialogEvents.exitRequested, ...).
 */

/** Photos under review: the results the server sent and the screens that show them. */
class PhotoResults {
    @JvmField val documentPhotoResult = MutableLiveData<Any?>()
    @JvmField val documentPhotoScreen = MediatorLiveData<Any?>()
    @JvmField val faceValidationResult = MutableLiveData<Any?>()
    @JvmField val faceResultScreen = MediatorLiveData<Any?>()
    @JvmField val selectedPhoto = MutableLiveData<Any?>()
    @JvmField val retakeRequested = MutableLiveData<Any?>()
}

/** The face capture: started, finished, and its result. */
class FaceCaptureEvents {
    @JvmField val captureStarted = MutableLiveData<Any?>()
    @JvmField val captureCompleted = MutableLiveData<Any?>()
    @JvmField val captureResult = MutableLiveData<Any?>()
}

/** Processing of an upload or identification on the server; status and state are one value. */
class ProcessingEvents {
    @JvmField val status = MutableLiveData<Any?>()
    @JvmField val state = status
}

/** The exit dialog's answer, and the retry of a failed step. */
class DialogEvents {
    @JvmField val exitRequested = MutableLiveData<Any?>()
    @JvmField val retry = MutableLiveData<Any?>()

    /** The face-authentication activity's dialogs: the SCO notice, and showing or hiding the loading dialog. */
    @JvmField val scoEvent = MutableLiveData<Any?>()
    @JvmField val showDialogEvent = MutableLiveData<Any?>()
    @JvmField val hideDialogEvent = MutableLiveData<Any?>()
}

/** Errors the activity shows in its error dialog ([error]: the view model's error holder's stream). */
class ErrorState(@JvmField val error: MutableLiveData<Any?> = MutableLiveData()) {

    /** The error stream the activity subscribes to (its subscriber is kept in disposables). */
    @JvmField var errorSource: Any? = null
    @JvmField val disposables = io.reactivex.disposables.CompositeDisposable()

    /** The screen an error leads to, observed by the activity. */
    @JvmField val errorScreen = androidx.lifecycle.MediatorLiveData<Any?>()
}

/** The error dialog's retry button was pressed. */
class RetryEvents {
    @JvmField val retryRequested = MutableLiveData<Any?>()
}

/** An upload finished. */
class UploadEvents {
    @JvmField val finished = MutableLiveData<Any?>()
}

/** A message for the activity to pass on (showMessage). */
class MessageEvents {
    @JvmField val message = MutableLiveData<Any?>()
}

/** A login to a provider failed. */
class LoginEvents {
    @JvmField val loginError = MutableLiveData<Any?>()
}

/** The final result of the session, handed back to the caller. */
class ResultEvents {
    @JvmField val result = MutableLiveData<Any?>()
}

/** The session's countdown: its timer (restarted when the activity pauses) and the time left. */
class PendingQueue {
    @JvmField var timer: Any? = null
    @JvmField var remainingTime: Long = 0L
}

/** The privacy policy screen's answer. */
class EventBus {
    @JvmField val eventData = MutableLiveData<Any?>()
}
