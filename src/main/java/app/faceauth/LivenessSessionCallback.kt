package app.faceauth

import androidx.lifecycle.LifecycleOwner
import app.flow.BooleanEvent
import app.identity.ProgressDialogController
import app.liveness2.EventCallback
import app.liveness2.GallazaEventCallback
import callbacks.SessionCallback
import com.gallaza.gallazaSdk.liveness.data.models.FaceTecError
import events.Event
import livenessstate.LivenessState

/**
 * The face-authentication activity's liveness-session callback (BaseActivity.eventCallback). A
 * screen's start attaches the session's dialogs, whose presenter fetches the session token and
 * launches the session, and hands the session's states to that screen; the screen reports back:
 * a retry hint (a success state carrying the hint's text) is shown in the error dialog, an
 * enrollment or an error ends the loading dialog, and a screen gone releases the dialogs. A session
 * the vendor SDK refuses to launch (the device is locked out) fails the face authentication as a
 * session without retries left does.
 */
class LivenessSessionCallback(private val ui: ProgressDialogController) : EventCallback {
    override fun onStart(owner: LifecycleOwner, screen: GallazaEventCallback) {
        ui.viewModel.livenessErrors.removeObservers(owner)
        ui.viewModel.livenessErrors.observe(owner) { event ->
            val error = (event as? BooleanEvent)?.getContentIfNotHandled()
            if (error is FaceTecError.FaceTecStatus) {
                ui.dismissLoadingDialog()
                ui.authViewModel.errorEvent.value = Event(Throwable(error.status.name))
            }
        }
        ui.attach(owner, object : SessionCallback {
            override fun onState(state: Any?) {
                if (state is LivenessState) {
                    screen.onLivenessStateChanged(state)
                }
            }
        })
    }

    override fun onLivenessSuccess(result: Any?) {
        ui.dismissLoadingDialog()
        if (result is Int && result != 0) {
            ui.showError(result)
        }
    }

    override fun onEnrollment() {
        ui.dismissLoadingDialog()
    }

    override fun onError() {
        ui.dismissLoadingDialog()
    }

    override fun onViewDestroyed() {
        ui.release()
    }
}
