package loading

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.gallaza.gallazaSdk.R

/**
 * The main activity's loading dialog while a screen waits for a session (the liveness check):
 * shown over the screen until hide() or until the screen's view is destroyed.
 */
class LoadingDialog {
    private var dialog: AlertDialog? = null

    fun show(owner: LifecycleOwner, screen: Fragment) {
        // Only one dialog: a show while one is on screen keeps it.
        if (dialog?.isShowing == true) return
        val created =
            AlertDialog.Builder(screen.requireContext(), R.style.Theme_Gallaza_Dialog)
                .setView(R.layout.gallaza_dialog_loading)
                .create()
        created.setCancelable(false)
        dialog = created
        created.show()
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
