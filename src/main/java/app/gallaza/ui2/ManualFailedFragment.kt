/*
 * Shows the manual-review failure screen: a styled message telling the user how to reach support,
 * the partner logo and a retry button. onViewCreated builds the message as a spannable and takes
 * the support email from partner personalisation, or a fixed fallback when there is none. Retry
 * taps go to viewModel.retryManualResult(). viewModel comes from ResultsHostFragment, and resume
 * and destroy are logged under the identification-results tag before the super calls.
 */
package app.gallaza.ui2

import com.gallaza.gallazaSdk.R
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.codec.ViewClickBinder
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo

class ManualFailedFragment : ResultsHostFragment() {

    private lateinit var retryButton: Button
    private lateinit var messageText: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_manual_failed, container, false)
    }

    override fun onDestroy() {
        viewModel.loggingHandler.logEvent(
            GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag,
            " - onDestroy, ManualFailed"
        )
        super.onDestroy()
    }

    override fun onResume() {
        viewModel.loggingHandler.logEvent(
            GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag,
            " - onResume, ManualFailed"
        )
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        retryButton = view.findViewById(R.id.buttonRetry)!!
        messageText = view.findViewById(R.id.manualFailedMessage)!!

        // The message reads: no-info text, a period, a space, the contact text, a space, the
        // email, a space, then the closing text.
        messageText.text = run {

            val clickableTextColor = ContextCompat.getColor(requireContext(), R.color.brandColor)

            // Spannable to style the text
            val spannableText = SpannableStringBuilder("").apply {
                append(getString(R.string.manual_failed_no_info))
                append(".")
                append(" ")
                append(getString(R.string.manual_failed_no_info_contact))
                append(" ")

                // Add color to mail address
                val span = ForegroundColorSpan(clickableTextColor)
                // start, post and secStart all capture the same length, taken before the email is
                // appended, so all three spans begin where the email begins.
                var start = length
                val stress = StyleSpan(Typeface.BOLD)
                var post = length
                val underLine = UnderlineSpan()
                val secStart = length
                append((viewModel.flowSettingsHolder?.partnerInfo as PartnerInfo?)
                    ?.personalisation?.supportEmail ?: "support@vendor.example")
                // Each span ends at the length right after the email, so it covers only the email.
                // With INCLUSIVE_EXCLUSIVE, text appended at that end stays unstyled. Example: a
                // 40-character prefix and a 20-character email give spans over 40..60, and the
                // space appended at 60 stays plain.
                setSpan(underLine, secStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(stress, post, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                append(" ")
                append(getString(R.string.manual_failed_no_info_contact_end))
            }

            spannableText
        }

        ViewClickBinder.onClick(messageText) { }

        //Load the branded logo from partnerInfo if present in API response
        updateFreemiumLogo(viewModel.flowSettingsHolder?.partnerInfo as PartnerInfo?, view)

        retryButton.setOnClickListener {
            viewModel.retryManualResult()
        }
    }
}
