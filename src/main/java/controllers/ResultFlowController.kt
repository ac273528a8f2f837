package controllers

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.gallaza.ui.GallazaViewModel

/**
 * The result screens of the photos under review (document photo and face validation): the main
 * activity binds them through this controller in onCreate and releases it in onDestroy.
 */
class ResultFlowController(
    val activity: AppCompatActivity,
    val lifecycleOwner: LifecycleOwner,
    val inflater: LayoutInflater,
    val viewModel: GallazaViewModel,
) {
    /** A dialog a result screen put up, closed with the controller. */
    var dialog: AlertDialog? = null

    /** The screens' observers go with the activity, and any dialog is closed. */
    fun release() {
        viewModel.photoResults.documentPhotoScreen.removeObservers(lifecycleOwner)
        viewModel.photoResults.faceResultScreen.removeObservers(lifecycleOwner)
        dialog?.dismiss()
        dialog = null
    }
}
