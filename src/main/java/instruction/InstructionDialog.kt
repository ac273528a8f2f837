/*
 * Shows a non-cancelable dialog that plays a looping instruction video on a TextureView, alongside
 * a progress bar and status text. show() inflates the layout, registers this object as the texture
 * listener and observes lifecycleRegistry. Once the texture is available,
 * onSurfaceTextureAvailable picks a raw video for the session's current step, posts a
 * DelayedAction on the main handler and prepares a MediaPlayer asynchronously. The handler and
 * lifecycleRegistry are exposed to helper classes through DelayedAction.CounterHost. release()
 * cancels the animator, drops every pending handler message and frees the player unless the
 * session has it retained.
 */
package instruction

import app.codec.ViewClickBinder
import app.confirmation.ui.ProgressAnimationListener
import kotlin.NoWhenBranchMatchedException
import androidx.appcompat.app.AlertDialog
import app.gallaza.ui.GallazaViewModel
import app.observer.ObserverAdapter
import app.ui.DelayedAction
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import java.io.IOException

class InstructionDialog(
    @JvmField
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val inflater: LayoutInflater,
    @JvmField
    val session: GallazaViewModel,
    val loggingHandler: GallazaInternalLoggingHandlerUseCase?
) : TextureView.SurfaceTextureListener, DelayedAction.CounterHost {

    /**
     * Stays null until show() runs, and is checked there so a dialog that is still showing is not
     * built again.
     */
    @JvmField
    var dialog: AlertDialog? = null
    /**
     * Replaced each time a surface becomes available, and the previous instance is released first.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    /**
     * Wraps the TextureView's SurfaceTexture for the player and is released when that texture is
     * destroyed.
     */
    private var surface: Surface? = null

    /**
     * Cancelled in release() so a running animation stops together with the dialog.
     */
    @JvmField
    var animator: ObjectAnimator? = null
    /**
     * progressBar and statusText stay null until show() inflates the layout.
     */
    @JvmField
    var progressBar: ProgressBar? = null
    @JvmField
    var statusText: TextView? = null

    /**
     * Bound to the main looper, so every posted action runs on the UI thread.
     */
    override val handler = Handler(Looper.getMainLooper())
    override val lifecycleRegistry = MutableLiveData<Any?>()

    fun show() {
        if (dialog?.isShowing == true) return

        // The observer is tied to lifecycleOwner, so LiveData delivers updates only while that
        // owner is active and removes the observer when the owner is destroyed.
        lifecycleRegistry.observe(
            lifecycleOwner,
            ObserverAdapter(HintTextUpdater(this, 0), 2)
        )

        // The view is inflated without a parent, so the dialog supplies its layout parameters once
        // setView is called.
        val alertDialog = AlertDialog.Builder(context, 2132017451)
        val view = inflater.inflate(2131558501, null)

        // Setting the listener makes the TextureView call onSurfaceTextureAvailable once its
        // texture exists, which starts playback. If the view is missing, no video plays.
        view.findViewById<TextureView>(2131362399)?.surfaceTextureListener = this
        statusText = view.findViewById<TextView>(2131362442)
        // Throws if the layout has no such button.
        val button = view.findViewById<Button>(2131362227)!!
        progressBar = view.findViewById<ProgressBar>(2131362333)

        button.text = context.getString(2131952006)
        ViewClickBinder.bindClick(button, HintTextUpdater(this, 1))

        alertDialog.setView(view)
        dialog = alertDialog.create()
        // Not cancelable, so a back press or an outside touch does not close it.
        dialog?.setCancelable(false)
        dialog?.show()
    }

    override fun onSurfaceTextureAvailable(oldSurface: SurfaceTexture, oldWidth: Int, oldHeight: Int) {
        try {
            // Releasing any earlier player first keeps a recreated surface from leaving the old
            // player allocated.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()

            // The face step gets its own video. Any other step is checked against the flow
            // settings, and a null holder counts as not contained.
            val uri = when {
                session.getCurrentStepId() == Step.FACE.jsonName ->
                    Uri.parse("android.resource://${context.packageName}/${2131886092}")
                else -> {
                    val holder = session.flowSettingsHolder
                    val isAutoFace = holder?.containsStep(session.getCurrentStepId()) == true

                    when {
                        isAutoFace -> Uri.parse("android.resource://${context.packageName}/${2131886091}")
                        !isAutoFace -> Uri.parse("android.resource://${context.packageName}/${2131886090}")
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            handler.post(DelayedAction(this, 14))

            // Order matters: data source, surface and looping are set before prepareAsync, which
            // prepares off the main thread and then calls the prepared listener.
            mediaPlayer?.setDataSource(context, uri)
            surface = Surface(oldSurface)
            mediaPlayer?.setSurface(surface)
            mediaPlayer?.isLooping = true
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener(ProgressAnimationListener(this, 1))

        } catch (e: IllegalArgumentException) {
            loggingHandler?.logEvent(
                GallazaLoggingTypeEnum.CAMERASESSION.tag,
                "instructionError - " + e.message
            )
            loggingHandler?.logEvent(
                GallazaLoggingTypeEnum.CAMERASESSION.tag,
                "instructionTrace - ${e.stackTraceToString()}"
            )
        } catch (e: SecurityException) {
            loggingHandler?.logEvent(
                GallazaLoggingTypeEnum.CAMERASESSION.tag,
                "instructionError - " + e.message
            )
            loggingHandler?.logEvent(
                GallazaLoggingTypeEnum.CAMERASESSION.tag,
                "instructionTrace - ${e.stackTraceToString()}"
            )
        } catch (e: IllegalStateException) {
            loggingHandler?.logEvent(
                GallazaLoggingTypeEnum.CAMERASESSION.tag,
                "instructionError - " + e.message
            )
            loggingHandler?.logEvent(
                GallazaLoggingTypeEnum.CAMERASESSION.tag,
                "instructionTrace - ${e.stackTraceToString()}"
            )
        } catch (e: IOException) {
            loggingHandler?.logEvent(
                GallazaLoggingTypeEnum.CAMERASESSION.tag,
                "instructionError - " + e.message
            )
            loggingHandler?.logEvent(
                GallazaLoggingTypeEnum.CAMERASESSION.tag,
                "instructionTrace - ${e.stackTraceToString()}"
            )
        }
    }

    /**
     * Returning true means the TextureView releases the SurfaceTexture after this call.
     */
    override fun onSurfaceTextureDestroyed(oldSurface: SurfaceTexture): Boolean {
        // Frees the Surface wrapper and clears it so it is not reused. Returning true lets the
        // TextureView free the texture itself.
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureSizeChanged(oldSurface: SurfaceTexture, oldWidth: Int, oldHeight: Int) {
    }

    override fun onSurfaceTextureUpdated(oldSurface: SurfaceTexture) {
    }

    fun release() {
        // removeCallbacksAndMessages(null) removes every pending post on this handler, including
        // the DelayedAction queued when the surface appeared.
        animator?.cancel()
        handler.removeCallbacksAndMessages(null)
        // The player is kept alive while the retained flag is set
        if (session.cameraHolder.playerRetained.value != true) {
            mediaPlayer?.release()
        }
    }
}
