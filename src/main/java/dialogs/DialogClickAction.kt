package dialogs

import android.content.DialogInterface

/**
 * A dialog button of a screen's view model (kind 7: the identification-reviewing notice's OK):
 * the notice only informs, so the button closes the dialog.
 */
class DialogClickAction(@JvmField val owner: Any?, @JvmField val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
