package document.fetch

import androidx.appcompat.app.AppCompatActivity
import app.flow.BooleanEvent
import app.flow.Executable
import app.flow.Router
import app.gallaza.ui.GallazaViewState

/**
 * Opens the document selection (ComponentFactory 24) through the view model's screen events;
 * back from it goes through the activity's back action ([router]).
 */
class DocumentFetchNavigator(
    @JvmField val activity: AppCompatActivity,
    @JvmField val events: GallazaViewState,
    @JvmField val router: Router
) : Executable {
    override fun execute() {
        events.documentSelectionEvent.value = BooleanEvent(true)
    }

    fun goBack() {
        router.execute()
    }
}
