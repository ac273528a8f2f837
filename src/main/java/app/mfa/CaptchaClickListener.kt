/*
 * Handles the captcha screen's back and continue clicks, and the integer given at construction
 * picks which. Back hands control to the shared view model. Continue locks the screen, blocks back
 * presses and submits the typed answer, reading the fragment's views, so it must only fire after
 * onViewCreated has bound them.
 */
package app.mfa

import android.view.View
import androidx.activity.addCallback
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.providerselection.domain.models.MFAMethodEnum

internal class CaptchaClickListener(
    private val captchaFragment: CaptchaFragment,
    private val what: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0 is the back button, any other value the continue button
        when (what) {
            0 -> {
                captchaFragment.viewModel.onBackActionClicked(captchaFragment.activity)
            }

            else -> {
                captchaFragment.apply {
                    // Controls are disabled before the request so a second tap cannot submit
                    // twice, and nothing in this listener re-enables them.
                    continueButton.isEnabled = false
                    continueButton.alpha = 0.4f
                    loadingAnimation.visibility = View.VISIBLE
                    codeInput.isEnabled = false
                    logoView?.isEnabled = false
                    backButton.isEnabled = false

                    // An empty callback tied to the fragment's lifecycle consumes system back
                    // presses while the fragment is started, so the user cannot leave
                    // mid-submission.
                    requireActivity().onBackPressedDispatcher.addCallback(this) { }

                    loggingUseCase?.logEvent(GallazaLoggingTypeEnum.MFACAPTCHAMETHOD.tag, "continueButtonPressed")

                    viewModel.submitUrjanetMfa(
                        MFAMethodEnum.CAPTCHA.value,
                        codeInput.text.toString(),
                        requireActivity() as GallazaMainActivity
                    )
                }
            }
        }
    }
}
