package sessioncontrol

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import camera.CameraSettings

/** How the session controller shows its messages: how long a message stays before it hides. */
class SessionControllerConfig(val messageDurationMs: Long = 4000L)

/** The camera session as far as the controller needs it: null configuration until the camera is set up. */
class CameraSessionState(val configuration: CameraSettings?)

/**
 * Shows the camera and liveness session's messages over the activity's content (a text banner at
 * the bottom), and stops or resets the session's message state. release() removes the banner; the
 * camera screens call it when their view goes away.
 */
class DefaultSessionController(
    val activity: Activity,
    val fragmentManager: FragmentManager,
    val viewModel: ViewModel,
    val cameraSettings: CameraSettings,
    val config: SessionControllerConfig,
    val layoutInflater: LayoutInflater,
) {
    var messageView: TextView? = null
    var isStopped: Boolean = false
    private val hideMessage = Runnable { dismiss() }

    fun showMessage(message: String?) {
        if (message.isNullOrEmpty() || isStopped) return
        val view = messageView ?: createMessageView()
        view.text = message
        view.visibility = View.VISIBLE
        view.removeCallbacks(hideMessage)
        view.postDelayed(hideMessage, config.messageDurationMs)
    }

    fun showMessage(messageRes: Int) {
        showMessage(activity.getString(messageRes))
    }

    fun dismiss() {
        messageView?.visibility = View.GONE
    }

    /** The message is cleared and hidden; the controller can show messages again. */
    fun reset() {
        messageView?.removeCallbacks(hideMessage)
        messageView?.text = ""
        dismiss()
        isStopped = false
    }

    /** No more messages until the session is reset. */
    fun stopSession() {
        isStopped = true
        dismiss()
    }

    fun resetSession() {
        reset()
    }

    fun release() {
        val view = messageView ?: return
        view.removeCallbacks(hideMessage)
        (view.parent as? ViewGroup)?.removeView(view)
        messageView = null
    }

    private fun createMessageView(): TextView {
        val content = activity.findViewById<View>(android.R.id.content) as ViewGroup
        val view = TextView(layoutInflater.context)
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding, padding, padding)
        view.setBackgroundColor(0xCC000000.toInt())
        view.setTextColor(0xFFFFFFFF.toInt())
        view.gravity = Gravity.CENTER
        view.visibility = View.GONE
        content.addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM),
        )
        messageView = view
        return view
    }
}
