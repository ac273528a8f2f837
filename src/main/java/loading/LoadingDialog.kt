package loading

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.gallaza.gallazaSdk.R

/**
 * The main activity's loading dialog (one per activity): shown while the server processes an
 * upload or identification, or while a screen waits for a session (the on-boarding screen's
 * liveness check), until hide().
 */
class LoadingDialog {
    private var dialog: AlertDialog? = null

    fun show(context: Context) {
        // Only one dialog: a show while one is on screen keeps it.
        if (dialog?.isShowing == true) return
        val created =
            AlertDialog.Builder(context, R.style.Theme_Gallaza_Dialog)
                .setView(R.layout.gallaza_dialog_loading)
                .create()
        created.setCancelable(false)
        dialog = created
        created.show()
    }

    /** Shown over [screen]; it goes at the latest when the screen's view ([owner]) is destroyed. */
    fun show(owner: LifecycleOwner, screen: Fragment) {
        show(screen.requireContext())
        owner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    hide()
                }
            },
        )
    }

    fun hide() {
        dialog?.dismiss()
        dialog = null
    }
}
