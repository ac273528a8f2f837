/*
 * Handles back and continue clicks for the general MFA screen, and the integer passed in picks
 * which. Continue locks the fragment's controls, then reads the stored login from the view model's
 * upload coordinator to decide what to do. Code-based challenges submit the method's challenge
 * with the typed text. A notification challenge leaves the screen through the status router
 * without submitting.
 */
package app.mfa

import android.view.View
import androidx.activity.addCallback
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFANotification
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFAOneTimeCode
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFAPassCode
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFAQuestion
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFARequired
import identification.CybeDex

internal class GeneralClickListener(
    private val generalFragment: GeneralFragment,
    private val what: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0 is the back button, any other value the continue button
        when (what) {
            0 -> {
                generalFragment.viewModel.onBackActionClicked(generalFragment.activity)
            }

            else -> {
                generalFragment.apply {
                    loggingUseCase?.logEvent(
                        GallazaLoggingTypeEnum.MFAGENERALMETHOD.tag,
                        "continueButtonPressed"
                    )

                    // These controls are locked before the login is inspected, so they stay
                    // disabled on every continue path, including the notification exit.
                    loadingAnimation.visibility = View.VISIBLE
                    continueButton.isEnabled = false
                    continueButton.alpha = 0.4f
                    logoView?.isEnabled = false
                    backButton.isEnabled = false

                    requireActivity().onBackPressedDispatcher.addCallback(this) { }

                    // A null coordinator or login yields null here. That falls to the empty else
                    // branch, which submits a null challenge and a null value.
                    val urjanetMFARequired = (viewModel.provideUploadCoordinator() as CybeDex?)?.urjanetLogin as UrjanetMFARequired?
                    var challenge: String? = null
                    var value: String? = null

                    when (urjanetMFARequired) {
                        is UrjanetMFAOneTimeCode,
                        is UrjanetMFAQuestion,
                        is UrjanetMFAPassCode -> {
                            challenge = urjanetMFARequired.method.challenge
                            value = codeInput.text.toString()
                        }

                        is UrjanetMFANotification -> {
                            // Nothing is submitted for a notification challenge. The return skips
                            // the challenge log, the disabling of codeInput and the submit below.
                            val parentActivity = activity as GallazaMainActivity
                            val statusRouter = parentActivity.provideStatusRouter()
                            parentActivity.supportFragmentManager

                            statusRouter.routeCountrySkipping()
                            return
                        }

                        else -> {}
                    }

                    loggingUseCase?.logEvent(
                        GallazaLoggingTypeEnum.MFAGENERALMETHOD.tag,
                        "challenge: $challenge"
                    )

                    // codeInput is disabled only here, after the notification return, so the input
                    // stays enabled on that path.
                    codeInput.isEnabled = false

                    viewModel.submitUrjanetMfa(
                        challenge,
                        value,
                        requireActivity() as GallazaMainActivity
                    )
                }
            }
        }
    }
}
