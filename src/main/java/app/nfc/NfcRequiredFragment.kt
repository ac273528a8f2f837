/*
 * Builds the NFC-off screen in code rather than from a layout: a centred message above two
 * buttons, each click going to NfcRequiredHandler with this fragment and a mode. The view model
 * and its logging use case come from the host activity in onCreate, before any view exists, and
 * every resume is logged under the NFC-required tag.
 */
package app.nfc

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.activity.bridge.BaseActivity
import app.codec.ViewClickBinder
import app.gallaza.ui.GallazaViewModel
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import gallaza.ui.fragments.FreemiumLogoFragment

/**
 * Shown when the flow needs NFC and it is switched off: one button ends the flow with
 * NFC_REQUIRED_ERROR (NfcRequiredHandler mode 0), the other opens the NFC settings (mode 1).
 */
class NfcRequiredFragment : FreemiumLogoFragment() {
    lateinit var presenter: GallazaViewModel
    var loggingUseCase: GallazaInternalLoggingHandlerUseCase? = null

    /** The settings hint dialog, kept so repeated taps do not stack dialogs. */
    var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a BaseActivity, or this cast throws; presenter is lateinit and is set
        // here, before onCreateView runs.
        presenter = (activity as BaseActivity).viewModel
        loggingUseCase = presenter.loggingUseCase
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        val message = TextView(context)
        message.setText(R.string.ids_nfcOff)
        message.gravity = Gravity.CENTER
        val settingsButton = Button(context)
        settingsButton.setText(android.R.string.ok)
        val closeButton = Button(context)
        closeButton.setText(android.R.string.cancel)
        layout.addView(message)
        layout.addView(settingsButton)
        layout.addView(closeButton)
        // The OK-labelled button gets mode 1 and the Cancel-labelled one mode 0.
        ViewClickBinder.bind(settingsButton, NfcRequiredHandler(this, 1))
        ViewClickBinder.bind(closeButton, NfcRequiredHandler(this, 0))
        return layout
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so each return to this screen is logged;
        // nothing is logged while the use case is null.
        loggingUseCase?.logEvent(GallazaLoggingTypeEnum.NFCREQUIRED.tag, "onResume")
    }

    override fun onDestroyView() {
        // Dismissed and cleared before the view goes, so no dialog stays up over a screen whose
        // view is gone.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
