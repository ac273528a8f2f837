package session

import androidx.lifecycle.LifecycleOwner
import callbacks.SessionCallback

/** The loading and error dialogs of a liveness session (app.identity.ProgressDialogController). */
interface SessionUi {
    fun attach(owner: LifecycleOwner, callback: SessionCallback)
    fun showLoading()
    fun dismissLoadingDialog()
    fun showError(message: Int)
    fun dismissErrorDialog()
    fun release()
}
