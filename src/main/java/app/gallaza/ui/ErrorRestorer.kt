package app.gallaza.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

/**
 * After the activity is recreated, puts the error it saved (GALLAZA_ERROR_RESPONSE_KEY) back on
 * the error state, so the error dialog shows again.
 */
class ErrorRestorer(
    private val savedState: SavedStateHandle,
    private val error: MutableLiveData<Any?>,
) {
    fun restore() {
        val saved = savedState.get<Any?>("GALLAZA_ERROR_RESPONSE_KEY") ?: return
        error.setValue(saved)
    }
}
