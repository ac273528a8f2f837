package app.liveness2

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.gallaza.ui.GallazaViewModel
import app.liveness.LivenessViewModel
import com.facetec.sdk.FaceTecFaceScanProcessor

/**
 * What launching a FaceTec liveness session needs: the activity that hosts it, the liveness
 * channels (errors are posted there on lockout, session states are observed there), the observer of
 * the session states, the host view model whose livenessFlow is marked active, and the processor
 * that receives the scan.
 */
class LivenessSessionStarter(
    @JvmField val activity: AppCompatActivity,
    @JvmField val viewModel: SessionChannels,
    @JvmField val sessionObserver: Observer<Any?>,
    @JvmField val host: GallazaViewModel,
    @JvmField val scanProcessor: FaceTecFaceScanProcessor
) {
    /** The liveness view model's error and session-status channels under the launch's names. */
    class SessionChannels(@JvmField val liveness: LivenessViewModel) {
        @Suppress("UNCHECKED_CAST")
        val errorEvents: MutableLiveData<Any?>
            get() = liveness.livenessErrors as MutableLiveData<Any?>

        @Suppress("UNCHECKED_CAST")
        val sessionEvents: LiveData<Any?>
            get() = liveness.sessionStatus as LiveData<Any?>
    }
}
