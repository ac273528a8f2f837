/*
 * Handles clicks on the NFC-required screen, with the action chosen by mode. Mode 0 logs and
 * reports NFC_REQUIRED_ERROR through the presenter's error callback. Any other mode logs, shows a
 * non-cancelable dialog when none is visible, and opens the system NFC settings.
 */
package app.nfc

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import callbacks.ErrorCallbackHolder
import androidx.appcompat.app.AlertDialog

class NfcRequiredHandler(
    val fragment: NfcRequiredFragment,
    val mode: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                fragment.loggingUseCase?.logEvent(GallazaLoggingTypeEnum.NFCREQUIRED.tag, "nfcRequiredError")
                (fragment.presenter.dataHolder.errorCallbackHolder as ErrorCallbackHolder)
                    .callback.onError("NFC_REQUIRED_ERROR")
            }
            else -> {
                fragment.loggingUseCase?.logEvent(GallazaLoggingTypeEnum.NFCREQUIRED.tag, "goToSettings")
                val currentDialog = fragment.dialog
                // A new dialog is built only when none exists or the stored one is hidden, so
                // repeated taps do not stack dialogs; the settings screen opens on every tap.
                if (currentDialog == null || !currentDialog.isShowing) {
                    val dialogBuilder = AlertDialog.Builder(fragment.requireActivity(), 2132017451)
                    dialogBuilder.setView(fragment.layoutInflater.inflate(2131558502, null))
                    val createdDialog = dialogBuilder.create()
                    fragment.dialog = createdDialog
                    createdDialog.setCancelable(false)
                    fragment.dialog?.show()
                }
                fragment.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
            }
        }
    }
}
