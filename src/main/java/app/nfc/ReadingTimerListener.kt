package app.nfc

import com.gallaza.gallazaSdk.nfcreading.ui.uiviewmodel.NFCReadingResult
import events.Event

/**
 * Runs when the NFC screen's countdown ends: the reading counts as timed out, and the outcome goes
 * where the screen's reading results arrive (NfcResultHandler handles NFCReadingTimeOut).
 */
class ReadingTimerListener(private val fragment: NfcReadingFragment) : () -> Unit {
    override fun invoke() {
        if (!fragment.isAdded) return
        fragment.presenter.connectivityHolder.onlineLiveData.value = Event(NFCReadingResult.NFCReadingTimeOut)
    }
}
