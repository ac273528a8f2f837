package app.capture2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import capture.CaptureState
import gallaza.ui.fragments.FreemiumLogoFragment

/**
 * Hosts the CaptureState ViewModel.
 */
open class ViewModelHostFragment : FreemiumLogoFragment() {

    /**
     * Reading this before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CaptureState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same CaptureState survives configuration changes and is
        // ready before any view callback.
        viewModel = ViewModelProvider(this).get(CaptureState::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // No view setup here; the base implementation is not invoked.
    }

    /** The screen's CaptureState under the name the face screen uses. */
    val captureState: CaptureState
        get() = viewModel
}
