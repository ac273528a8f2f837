package processing

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.gallaza.ui.GallazaViewModel

/** The main activity's observer of the view model's processing: its owner and view model. */
class ProcessingHandler(val owner: LifecycleOwner, val viewModel: GallazaViewModel) {
    val mediatorState: MediatorLiveData<Any?> get() = viewModel.stateMediator.mediator
    val mediatorSource: LiveData<Any?> get() = viewModel.stateMediator.eventSource.liveData
}
