package selection

import androidx.fragment.app.Fragment

/** A selection screen: a click stores the screen's tag as the selected one and signals ready (ClickDispatcher kind 10). */
abstract class SelectionFragment : Fragment() {
    abstract val viewModel: SelectionViewModel?
}

/** What the selection click needs of the screen's view model (GallazaViewModel has both). */
interface SelectionViewModel {
    val uiLiveDataHolder: SelectionState
    fun postFaceReady(value: Boolean)
}

/** The view state's selected-screen tag (GallazaViewState.selectedTag). */
interface SelectionState {
    var selectedTag: String?
}
