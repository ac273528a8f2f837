package processing

import androidx.lifecycle.LifecycleOwner
import app.gallaza.ui.StateMediator

/**
 * The main activity's observer of the processing of the session's view model [viewModel]: its
 * owner, the view model's state mediator, and [onUploadFinished], which moves the flow on.
 */
class ProcessingHandler<VM>(
    val owner: LifecycleOwner,
    val viewModel: VM,
    val stateMediator: StateMediator,
    val onUploadFinished: () -> Unit,
)
