/*
 * Handles the language and continue clicks of MfaMethodSelectionFragment, and the integer passed
 * in picks which. Continue locks the fragment's controls and back presses. It then submits the
 * stored login's challenge together with the selectedMethod held in the view model's session data.
 */
package app.mfa

import android.view.View
import androidx.activity.addCallback
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFARequired
import identification.CybeDex

internal class MethodSelectionClickListener(
    private val methodSelectionFragment: MfaMethodSelectionFragment,
    private val what: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0 is the language button, any other value the continue button
        when (what) {
            0 -> {
                // The language path touches no controls and only calls the view model.
                methodSelectionFragment.viewModel!!.onShowLocaleChooserOnTopClicked(true)
            }

            else -> {
                methodSelectionFragment.apply {
                    loadingAnimation.visibility = View.VISIBLE
                    mfaCodeContinueButton!!.isEnabled = false
                    mfaCodeContinueButton!!.alpha = 0.4f
                    backButton!!.isEnabled = false
                    infoIcon.isEnabled = false

                    // The empty callback, bound to the fragment's lifecycle, consumes system back
                    // presses while the fragment is started.
                    requireActivity().onBackPressedDispatcher.addCallback(this) { }

                    loggingHandler?.logEvent(
                        GallazaLoggingTypeEnum.MFAMETHODSELECTION.tag,
                        "continueButtonPressed"
                    )

                    // This is a non-null cast, so a missing coordinator or login throws here,
                    // after the controls are already disabled.
                    val urjanetMFARequired = (viewModel!!.provideUploadCoordinator() as CybeDex?)?.urjanetLogin as UrjanetMFARequired
                    val challenge = urjanetMFARequired.method.challenge
                    val sessionData = viewModel!!.provideSessionData()
                    val selectedMethod = sessionData.selectedMethod

                    loggingHandler?.logEvent(
                        GallazaLoggingTypeEnum.MFAMETHODSELECTION.tag,
                        "selected: $selectedMethod"
                    )

                    // The spinner is disabled after selectedMethod has been read, and that value
                    // comes from session data, not from the spinner itself.
                    methodSpinner!!.isEnabled = false

                    viewModel!!.submitUrjanetMfa(
                        challenge,
                        selectedMethod,
                        requireActivity() as GallazaMainActivity
                    )
                }
            }
        }
    }
}
