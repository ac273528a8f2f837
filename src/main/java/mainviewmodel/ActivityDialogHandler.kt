package mainviewmodel

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/** The dialog a handler has on screen, if any; a new one replaces it. */
class DialogSlot {
    var dialog: AlertDialog? = null
}

/**
 * The activity and its view model (the session's GallazaViewModel) for the main activity's error, cancel and result-reset
 * handling, with the dialog it shows (dismissed before a new error is posted).
 */
class ActivityDialogHandler<VM>(val context: AppCompatActivity, val viewModel: VM) {
    val dialogs = DialogSlot()
}
