package callbacks

import androidx.appcompat.app.AlertDialog
import app.liveness.observers.SdkController

/**
 * The dialog controller's small callbacks, chosen by [kind]: 23 follows the progress events (true
 * shows the progress dialog, anything else dismisses it); 24 is the error dialog's close control,
 * which dismisses the dialog and then runs [action].
 */
class CallbackAction(
    val controller: SdkController,
    val action: Function<*>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            23 -> if (value == true) {
                SdkController.showProgressDialog(controller)
            } else {
                (controller.extra as AlertDialog?)?.dismiss()
            }
            else -> {
                (controller.dialog as AlertDialog?)?.dismiss()
                @Suppress("UNCHECKED_CAST")
                (action as () -> Any?)()
            }
        }
    }
}
