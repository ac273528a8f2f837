/*
 * Shows a support screen: the support e-mail address is rendered as styled text, and two click
 * handlers are wired to the contact button and the address. onViewCreated assigns viewModel, and
 * onResume and onDestroy log through it, so those calls throw UninitializedPropertyAccessException
 * if onViewCreated has not run first.
 */
package app.support

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.compose.foundation.lazy.layout.w_2
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import gallaza.ui.fragments.FreemiumLogoFragment

import app.codec.ViewClickBinder

import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum

import app.gallaza.ui.GallazaViewModel

class SupportFragment : FreemiumLogoFragment() {
    lateinit var emailView: TextView
    lateinit var contactButton: Button
    lateinit var viewModel: GallazaViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without attaching to container, leaving attachment to the
        // fragment framework.
        return inflater.inflate(2131558506, container, false)
    }

    override fun onDestroy() {
        viewModel.getLogger().logEvent(GallazaLoggingTypeEnum.ADDITIONALSUPPORT.tag, " - onDestroy")
        super.onDestroy()
    }

    override fun onResume() {
        viewModel.getLogger().logEvent(GallazaLoggingTypeEnum.ADDITIONALSUPPORT.tag, " - onResume")
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so this GallazaViewModel is shared with other fragments of that
        // activity.
        viewModel = ViewModelProvider(requireActivity()).get(GallazaViewModel::class.java)
        // The !! throws if the inflated layout lacks either view.
        emailView = view.findViewById(R.id.email_text)!!
        contactButton = view.findViewById(R.id.contact_btn)!!
        // The prompt text ends with a space, so all three start offsets equal the length after
        // that space and each span covers only the address appended next.
        val spannableStringBuilder = SpannableStringBuilder(getString(2131951895)).append(" ")
        val color = ContextCompat.getColor(requireContext(), 2131099994)
        val colorSpan = ForegroundColorSpan(color)
        val colorStart = spannableStringBuilder.length
        val styleSpan = StyleSpan(1)
        val styleStart = spannableStringBuilder.length
        val underlineSpan = UnderlineSpan()
        val underlineStart = spannableStringBuilder.length
        // The fixed address is used whenever any link in this chain is null.
        val supportEmail = viewModel.partnerInfoResult?.data?.personalisation?.supportEmail
            ?: "support@verification.example"
        spannableStringBuilder.append(supportEmail)
        // The e-mail address is shown coloured, bold and underlined.
        spannableStringBuilder.setSpan(underlineSpan, underlineStart, spannableStringBuilder.length, 17)
        spannableStringBuilder.setSpan(styleSpan, styleStart, spannableStringBuilder.length, 17)
        spannableStringBuilder.setSpan(colorSpan, colorStart, spannableStringBuilder.length, 17)
        emailView.text = spannableStringBuilder
        // Clicking the button runs DispatchLambda branch 0, which logs and continues the flow.
        ViewClickBinder.setOnClick(contactButton, DispatchLambda(this, 0))
        // The address is resolved again with the same fallback, so the click handler receives the
        // same address that is displayed.
        val contactEmail = viewModel.partnerInfoResult?.data?.personalisation?.supportEmail
            ?: "support@verification.example"
        ViewClickBinder.setOnClick(emailView, w_2(contactEmail, this, 28))
        // The partner data is passed as is and may be null.
        updateFreemiumLogo(viewModel.partnerInfoResult?.data, view)
    }
}
