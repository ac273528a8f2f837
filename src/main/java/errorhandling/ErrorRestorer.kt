package errorhandling

import androidx.lifecycle.SavedStateHandle
import app.gallaza.ui.ErrorState

/**
 * Puts the error saved under GALLAZA_ERROR_RESPONSE_KEY back into the error state, so a recreated
 * activity shows its error dialog again.
 */
class ErrorRestorer(val savedState: SavedStateHandle, val errorState: ErrorState) {
    fun restore() {
        val error = savedState.get<Any?>("GALLAZA_ERROR_RESPONSE_KEY") ?: return
        errorState.error.setValue(error)
    }
}
