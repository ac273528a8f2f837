package controllers

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog

/**
 * The result screens of the photos under review (document photo and face validation): the main
 * activity binds them through this controller in onCreate, with its lifecycle owner and view
 * model, and releases it in onDestroy.
 */
class ResultFlowController(
    val context: Context,
    val lifecycleOwner: Any,
    val inflater: LayoutInflater,
    val viewModel: Any,
) {
    /** A dialog a result screen put up; closed with the controller. */
    var dialog: AlertDialog? = null

    fun release() {
        dialog?.dismiss()
        dialog = null
    }
}
