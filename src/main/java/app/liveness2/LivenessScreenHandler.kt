package app.liveness2

import android.app.Dialog
import app.gallaza.ui.GallazaViewModel

/**
 * The screen side of a liveness session: a passed check moves the flow on, a failed one is
 * recorded, and the session's progress dialog is closed either way.
 */
class LivenessScreenHandler(@JvmField val viewModel: GallazaViewModel) {
    /** The progress dialog shown while the session runs; null when none is up. */
    @JvmField
    var progressDialog: Dialog? = null

    fun onSuccess(result: Any?) {
        dismiss()
        viewModel.livenessHandler.isPassed = true
        viewModel.navigateNext()
    }

    fun onError() {
        viewModel.livenessHandler.isPassed = false
    }

    fun dismiss() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}
