package identification

import androidx.lifecycle.LifecycleOwner
import app.gallaza.ui.GallazaViewModel

/**
 * Posts a zoom (liveness) session's result once the identification ends. The main activity keeps
 * one (its observerHost): while a result is pending, it observes the view model's identification
 * events on the activity's lifecycle, and it is released once the result is posted.
 */
class DisposableHost(
    val viewModel: GallazaViewModel,
    val lifecycleOwner: LifecycleOwner,
) {
    /** Stops observing the identification events, so the result is posted at most once. */
    fun release() {
        viewModel.identificationEvents.removeObservers(lifecycleOwner)
    }
}
