package selection

import androidx.fragment.app.Fragment
import app.gallaza.ui.GallazaViewModel

/** A selection screen: a click stores the screen's tag as the selected one and signals ready (ClickDispatcher kind 10). */
abstract class SelectionFragment : Fragment() {
    abstract val viewModel: GallazaViewModel?
}
