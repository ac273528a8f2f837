package app.confirmation.ui

import android.content.DialogInterface

/** The exit dialog's stay button: the dialog closes and the instruction clip goes on. */
class ExitDialogCancelAction(@JvmField val fragment: InstructionFragment, @JvmField val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(dialog: Any?, which: Any?) {
        (dialog as? DialogInterface)?.dismiss()
        fragment.mediaPlayer?.start()
    }
}
