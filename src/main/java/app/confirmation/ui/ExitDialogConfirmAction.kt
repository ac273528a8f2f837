package app.confirmation.ui

import android.content.DialogInterface
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity

/** The exit dialog's leave button: the dialog closes and the SDK is closed. */
class ExitDialogConfirmAction(@JvmField val fragment: InstructionFragment, @JvmField val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(dialog: Any?, which: Any?) {
        (dialog as? DialogInterface)?.dismiss()
        (fragment.activity as? GallazaMainActivity)?.getCloseSdkUseCase()?.execute()
    }
}
