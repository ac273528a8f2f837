package callbacks

/**
 * The dialog controller's small callbacks, chosen by [kind]: 23 follows the progress events (true
 * shows the progress dialog, anything else dismisses it); 24 is the error dialog's close control,
 * which dismisses the dialog and then runs [action].
 */
class CallbackAction(
    val controller: DialogController,
    val action: Function<*>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            23 -> controller.setProgressVisible(value == true)
            else -> {
                controller.dismissErrorDialog()
                @Suppress("UNCHECKED_CAST")
                (action as () -> Any?)()
            }
        }
    }
}
