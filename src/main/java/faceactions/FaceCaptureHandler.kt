package faceactions

import androidx.lifecycle.LifecycleOwner
import app.gallaza.ui.GallazaViewState
import app.gallaza.ui.PhotoResults

/**
 * The main activity's observer of the face capture of the session's view model [viewModel]: its
 * owner, the view model's events (the camera's state) and its photo results.
 */
class FaceCaptureHandler<VM>(
    val owner: LifecycleOwner,
    val viewModel: VM,
    val events: GallazaViewState,
    val photoResults: PhotoResults,
)
