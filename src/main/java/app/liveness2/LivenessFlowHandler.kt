package app.liveness2

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.gallaza.ui.GallazaViewModel
import app.liveness.LivenessViewModel
import callbacks.SessionCallback
import camera.cropping.ButtonsState

/**
 * The liveness check of the main identification flow: the screen that started it is told each
 * liveness UI state through [callback], and the capture buttons are reset through
 * [buttonsStateHolder]. Work posted for the running check carries the TRUE token, so cancelling the
 * check drops it.
 */
class LivenessFlowHandler(
    val context: Context,
    val viewModel: GallazaViewModel,
    val livenessViewModel: LivenessViewModel,
) {
    var callback: SessionCallback? = null

    val buttonsStateHolder = ButtonsStates()

    val checkHandler = Handler(Looper.getMainLooper())

    /** Removes only work posted with the TRUE token (Handler matches tokens by identity). */
    fun onCheckCancelled() {
        checkHandler.removeCallbacksAndMessages(java.lang.Boolean.TRUE)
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
