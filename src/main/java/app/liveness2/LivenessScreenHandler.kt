package app.liveness2

import android.app.Dialog
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.gallaza.ui.GallazaViewModel
import app.liveness.LivenessViewModel
import app.liveness.observers.ObserverRouter
import app.tasks.DispatchRunnable
import callbacks.SessionCallback
import com.facetec.sdk.FaceTecFaceScanProcessor
import livenessstate.LivenessState
import observer.ObserverAdapter

/**
 * The screen side of a liveness session: a passed check moves the flow on, a failed one is
 * recorded, and the session's progress dialog is closed either way. A screen's start (the face
 * camera's LivenessStarted) launches the session: once the liveness view model has the session
 * token, the vendor session runs with the flow's processor (DispatchRunnable 3), its states reach
 * the main flow's check (ObserverRouter on [LivenessFlowHandler]), which uploads the enrollment
 * and hands the states to the screen.
 */
class LivenessScreenHandler(
    @JvmField val viewModel: GallazaViewModel,
    @JvmField val activity: AppCompatActivity? = null,
    @JvmField val liveness: LivenessViewModel? = null,
) {
    /** The progress dialog shown while the session runs; null when none is up. */
    @JvmField
    var progressDialog: Dialog? = null

    /** The main flow's check: its states reach the screen that started the session last. */
    @JvmField
    var check: LivenessFlowHandler? = null
    private var starter: LivenessSessionStarter? = null

    fun start(owner: LifecycleOwner, screen: GallazaEventCallback) {
        val host = activity ?: return
        val liveness = liveness ?: return
        val check = check ?: LivenessFlowHandler(host, viewModel, liveness).also {
            check = it
            // The check's passed enrollment (ActionHandler 6's finish event) moves the flow on.
            it.resultViewModel.finishEvent.observe(host, ObserverAdapter({ result: Any? -> onSuccess(result) }, ObserverAdapter.EVENT))
        }
        check.callback = object : SessionCallback {
            override fun onState(state: Any?) {
                if (state is LivenessState) screen.onLivenessStateChanged(state)
            }
        }
        val starter = starter ?: LivenessSessionStarter(host, LivenessSessionStarter.SessionChannels(liveness),
            ObserverRouter(check, 14), viewModel, liveness.config as FaceTecFaceScanProcessor).also {
            starter = it
            // The check's answered scan (ActionHandler 6) is told to the processor, which answers the vendor's callback.
            (liveness.config as? FaceScanSessionProcessor)?.let { processor -> liveness.processor.scanFinished.subscribe(processor.extraEvents) }
        }
        // A photo review hosting the session has its buttons reset by the check.
        if (screen is app.gallaza.camerasession.BaseCameraSessionFragment) {
            check.buttonsStateHolder.state.observe(owner, app.gallaza.camerasession.GallazaLiveDataObserver(screen, 0))
        }
        viewModel.livenessFlow = liveness
        viewModel.livenessSettings.session = starter
        // The token is asked for first, so the observer gets only the newest one and launches once.
        liveness.fetchAuthToken()
        liveness.sessionHash.removeObservers(owner)
        liveness.sessionHash.observe(owner, ObserverAdapter({ token: Any? ->
            check.checkHandler.postAtTime(DispatchRunnable(starter, token, 3), java.lang.Boolean.TRUE, SystemClock.uptimeMillis())
        }, ObserverAdapter.EVENT))
    }

    fun stop() {
        check?.closeSession()
        viewModel.livenessSettings.session = null
    }

    fun onSuccess(result: Any?) {
        dismiss()
        viewModel.livenessHandler.isPassed = true
        viewModel.navigateNext()
    }

    fun onError() {
        viewModel.livenessHandler.isPassed = false
    }

    fun dismiss() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}
