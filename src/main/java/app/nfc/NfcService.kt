package app.nfc

import androidx.lifecycle.MutableLiveData

/**
 * Whether the NFC reader may take tags now. A photo result screen laid over the flow
 * (StepNavigationHandler's document and face result steps) holds it while shown, and the
 * face-authentication screens pause it while they run and resume it after.
 */
class NfcService {
    var isResultShown: Boolean = false
        private set

    var isPaused: Boolean = false
        private set

    /** True while reading is allowed; observed by whoever starts the reader. */
    val readingAllowed = MutableLiveData(true)

    /** A result screen was shown; a repeated call keeps it shown. */
    fun notifyShown() {
        isResultShown = true
        update()
    }

    /** The result screen went away (also when none was shown). */
    fun notifyHidden() {
        isResultShown = false
        update()
    }

    fun pause() {
        isPaused = true
        update()
    }

    fun resume() {
        isPaused = false
        update()
    }

    fun isReadingAllowed(): Boolean = !isResultShown && !isPaused

    private fun update() {
        readingAllowed.postValue(isReadingAllowed())
    }
}
