package app.view.sessions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import app.gallaza.ui.GallazaViewModel
import com.gallaza.gallazaSdk.R
import com.github.ybq.android.spinkit.SpinKitView

/**
 * The document review screen's views and what it shows with them: the preview and its controls
 * while active, idle, inactive or uploading, and the dialogs that end a session.
 */
class SessionViews {
    lateinit var mainViewModel: GallazaViewModel
    var inflater: LayoutInflater? = null
    lateinit var lifecycleOwner: LifecycleOwner
    var context: Context? = null

    var overlayView: View? = null
    var actionButton: Button? = null
    var titleText: TextView? = null
    var statusText: TextView? = null
    var loadingIndicator: SpinKitView? = null
    var previewCard: CardView? = null

    /** The dialog on show, if any; the screen cancels it when its view goes. */
    var dialog: AlertDialog? = null

    /** The preview can be confirmed (action button) or retaken (overlay). */
    fun setActive() {
        showControls(enabled = true, loading = false)
    }

    /** The preview stays, but nothing can be pressed. */
    fun setInactive() {
        showControls(enabled = false, loading = false)
    }

    /** The document is uploading: the spinner shows and the controls are off. */
    fun setLoading() {
        showControls(enabled = false, loading = true)
    }

    /** Back to waiting for the user. */
    fun setIdle() {
        showControls(enabled = true, loading = false)
    }

    /** Ends what this screen shows of the session: the dialog goes and the controls stop. */
    fun closeSession() {
        dialog?.dismiss()
        dialog = null
        showControls(enabled = false, loading = false)
    }

    fun showAuthenticatorAppNotFoundDialog() {
        showDialog(R.string.gallaza_authenticator_app_not_found_message)
    }

    fun showUnknownErrorDialog() {
        showDialog(R.string.gallaza_unknown_error_message)
    }

    private fun showControls(enabled: Boolean, loading: Boolean) {
        actionButton?.isEnabled = enabled
        overlayView?.isClickable = enabled
        loadingIndicator?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun showDialog(messageRes: Int) {
        val context = context ?: return
        dialog?.dismiss()
        dialog = AlertDialog.Builder(context, R.style.gallaZa_App_AlertDialogStyle)
            .setTitle(R.string.gallaza_error_dialog_title)
            .setMessage(messageRes)
            .setPositiveButton(android.R.string.ok) { d, _ -> d.dismiss() }
            .create()
            .also { it.show() }
    }
}
