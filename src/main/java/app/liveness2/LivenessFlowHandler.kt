package app.liveness2

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import callbacks.SessionCallback
import camera.cropping.ButtonsState

/**
 * The liveness check of the main identification flow: the screen that started it is told each
 * liveness UI state through [callback], and the capture buttons are reset through
 * [buttonsStateHolder]. [sessionViewModel] is the session's view model (app.gallaza.ui.GallazaViewModel)
 * and [livenessSession] the liveness view model (app.liveness.LivenessViewModel); ObserverRouter reads
 * them under their types. Work posted for the running check carries the TRUE token, so cancelling
 * the check drops it.
 */
class LivenessFlowHandler(
    val context: Context,
    val sessionViewModel: Any,
    val livenessSession: Any,
) {
    var callback: SessionCallback? = null

    val buttonsStateHolder = ButtonsStates()

    val checkHandler = Handler(Looper.getMainLooper())

    /** Removes only work posted with the TRUE token (Handler matches tokens by identity). */
    fun onCheckCancelled() {
        checkHandler.removeCallbacksAndMessages(java.lang.Boolean.TRUE)
    }

    /** The flow the check runs in; its livenessViewModel's processor is told when a scan was answered. */
    val host: LivenessFlowHandler
        get() = this

    /** The session's liveness view model, handed in as [livenessSession]. */
    val livenessViewModel: app.liveness.LivenessViewModel
        get() = livenessSession as app.liveness.LivenessViewModel

    /** The check's outcome for the screen that shows it: an error, or that the check is finished. */
    val resultViewModel = ResultEvents()

    /** Told each result of the check (questionnaire.ActionHandler kind 6). */
    var resultListener: app.livenessresult.LivenessResultListener? = null

    /** Ends the running check: its pending work is dropped and the screen is no longer told states. */
    fun closeSession() {
        onCheckCancelled()
        callback = null
    }

    class ResultEvents {
        val errorEvent = MutableLiveData<Any?>()
        val finishEvent = MutableLiveData<Any?>()
    }
}

/** The capture buttons' state that the camera screen observes. */
class ButtonsStates {
    val state = State()

    class State : MutableLiveData<ButtonsState>() {
        fun update(value: ButtonsState) {
            setValue(value)
        }
    }
}
