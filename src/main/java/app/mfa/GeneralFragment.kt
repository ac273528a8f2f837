/*
 * Shows one screen for several MFA challenge kinds: one-time code, security question, notification
 * and pass code. onViewCreated gets the activity-scoped GallazaViewModel, binds the views into
 * lateinit fields and wires GeneralClickListener to the back and continue buttons. It then
 * branches on the concrete type of the stored login to set keyboard type, title, subtitle and
 * hints. GeneralClickListener later reads the same fields and login to decide whether to submit or
 * route away, so binding must finish before any click or call to handleContinue.
 */
package app.mfa

import com.gallaza.gallazaSdk.R
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import app.codec.ViewClickBinder
import app.gallaza.ui.GallazaViewModel
import app.privacy.FragmentCallback
import app.survey.ui2.LambdaAdapter
import app.ui.FocusChangeListener
import com.airbnb.lottie.LottieAnimationView
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFANotification
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFAOneTimeCode
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFAPassCode
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFAQuestion
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFARequired
import identification.CybeDex
import gallaza.ui.fragments.FreemiumLogoFragment
import androidx.core.content.ContextCompat
import androidx.activity.OnBackPressedCallback

class GeneralFragment : FreemiumLogoFragment() {
    override fun getBackCallback(): OnBackPressedCallback = backPressedCallback

    lateinit var viewModel: GallazaViewModel

    /**
     * Null until onViewCreated assigns it, and all uses are null-safe, so a destroy before the
     * view exists logs nothing.
     */
    var loggingUseCase: GallazaInternalLoggingHandlerUseCase? = null
    private val backPressedCallback = FragmentCallback(this, 11)

    lateinit var titleText: TextView
    lateinit var subtitleText: TextView
    lateinit var codeInput: EditText
    lateinit var hintText: TextView
    lateinit var continueButton: Button
    lateinit var loadingAnimation: LottieAnimationView
    lateinit var notificationIcon: ImageView
    lateinit var backButton: AppCompatImageView

    private val textWatcher = TextWatcherAdapter(this, 0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_urjanet_general, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        loggingUseCase?.logEvent(
            GallazaLoggingTypeEnum.MFAGENERALMETHOD.tag,
            "onDestroy"
        )
    }

    override fun onResume() {
        super.onResume()

        loggingUseCase?.logEvent(
            GallazaLoggingTypeEnum.MFAGENERALMETHOD.tag,
            "onResume"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val hostActivity = requireActivity()
        // This is the same activity-scoped lookup CaptchaFragment uses, so the login read below is
        // the one GeneralClickListener later reads through this same viewModel field.
        viewModel = ViewModelProvider(
            hostActivity.viewModelStore,
            hostActivity.defaultViewModelProviderFactory,
            hostActivity.defaultViewModelCreationExtras
        )[GallazaViewModel::class.java]
        loggingUseCase = viewModel.provideLoggingUseCase()

        // logoView is looked up without !!, but the logoView!! binding below needs R.id.logo in
        // the layout. The other lookups throw at once if an id is missing.
        logoView = view.findViewById(R.id.logo)
        titleText = view.findViewById(R.id.mfa_general_title)!!
        subtitleText = view.findViewById(R.id.mfa_general_subtitle)!!
        codeInput = view.findViewById(R.id.mfa_general_code_edit_text)!!
        hintText = view.findViewById(R.id.mfa_general_hint_text)!!
        loadingAnimation = view.findViewById(R.id.mfa_general_loading_animation)!!
        continueButton = view.findViewById(R.id.mfa_general_positive_btn)!!
        notificationIcon = view.findViewById(R.id.notification_icon)!!
        backButton = view.findViewById(R.id.back_btn)!!

        if (viewModel.isLanguageSelectionNeeded()) {
            backButton.visibility = View.VISIBLE
        }

        codeInput.addTextChangedListener(textWatcher)
        ViewClickBinder.setOnClickListener(logoView!!, LambdaAdapter(this, 14))
        // 0 selects the back branch of GeneralClickListener, and 1 selects the continue branch.
        backButton.setOnClickListener(GeneralClickListener(this, 0))

        continueButton.setOnClickListener(
            GeneralClickListener(
                this,
                1
            )
        )

        codeInput.onFocusChangeListener = FocusChangeListener(this, 3)

        ((viewModel.provideUploadCoordinator() as CybeDex?)?.urjanetLogin as UrjanetMFARequired?).run {
            // A null coordinator or login, or any other UrjanetMFARequired subtype, hits the empty
            // else and leaves the layout's default texts and input type.
            when (this) {
                is UrjanetMFAOneTimeCode -> {
                    // One-time codes get a digits-only keyboard.
                    codeInput.inputType = InputType.TYPE_CLASS_NUMBER
                    titleText.text = getString(R.string.urjanet_mfa_otp_title)
                    val subtitle = getString(R.string.urjanet_mfa_otp_subtitle)
                    val otpKnownCodeOption = knownCodeOption
                    val boldSubTitle = SpannableStringBuilder(subtitle)
                        .append(" ")
                    val primaryColor =
                        ContextCompat.getColor(requireContext(), R.color.primary_color)
                    val highlightColor = ForegroundColorSpan(primaryColor)

                    boldSubTitle.apply {
                        // beginHighlight and beginBold both equal the length after the trailing
                        // space, so both spans cover only the appended known-code option. For
                        // example, with a 20-character subtitle the spans start at 21 and end at
                        // 21 plus the option's length.
                        val beginHighlight = length
                        val boldSpan = StyleSpan(Typeface.BOLD)
                        val beginBold = length

                        append(otpKnownCodeOption)
                        // With SPAN_INCLUSIVE_EXCLUSIVE, text later inserted at the span's start
                        // takes the styling, while text inserted at its end does not.
                        setSpan(boldSpan, beginBold, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(
                            highlightColor,
                            beginHighlight,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }

                    subtitleText.text = boldSubTitle
                    hintText.text = getString(R.string.urjanet_mfa_general_hint)
                    codeInput.setHint(R.string.urjanet_mfa_general_hint)
                }

                is UrjanetMFAQuestion -> {
                    // Question answers are free text, and the question itself becomes the
                    // subtitle.
                    codeInput.inputType = InputType.TYPE_CLASS_TEXT
                    titleText.text = getString(R.string.urjanet_mfa_question_title)
                    subtitleText.text = question
                    codeInput.setHint(R.string.urjanet_mfa_question_and_pass_code_hint)
                    hintText.text = getString(R.string.urjanet_mfa_question_and_pass_code_hint)
                }

                is UrjanetMFANotification -> {
                    titleText.text = getString(R.string.urjanet_mfa_notification_title)
                    subtitleText.text = getString(R.string.urjanet_mfa_notification_subtitle)
                    // A notification needs no typed code, so the input and hint are hidden but
                    // still occupy space as INVISIBLE, and continue is enabled at full opacity.
                    // This is the only branch that enables the button here.
                    hintText.visibility = View.INVISIBLE
                    codeInput.visibility = View.INVISIBLE
                    continueButton.isEnabled = true
                    continueButton.alpha = 1.0f
                    notificationIcon.visibility = View.VISIBLE
                }

                is UrjanetMFAPassCode -> {
                    // Pass codes use a text keyboard that capitalises every character.
                    codeInput.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                    titleText.text = getString(R.string.urjanet_mfa_pass_code_title)
                    subtitleText.text = getString(R.string.urjanet_mfa_pass_code_subtitle)
                    hintText.text = getString(R.string.urjanet_mfa_pass_code_hint)
                    codeInput.setHint(R.string.urjanet_mfa_pass_code_hint)
                }
                else -> {}
            }
        }

        // The local hintText shadows the field and holds its current text. For a notification that
        // text is still logged, even though the view is hidden.
        if (loggingUseCase != null) {
            val hintText = hintText.text
            loggingUseCase?.logEvent(
                GallazaLoggingTypeEnum.MFAGENERALMETHOD.tag,
                "hint: $hintText"
            )
        }

        // The flow settings value must be a PartnerInfo or null, because any other type makes the
        // cast throw.
        updateFreemiumLogo(viewModel.provideFlowSettingsHolder()?.value as PartnerInfo?, view)
    }

    companion object {
        /** The continue button's handling (GeneralClickListener 1), for callers outside the fragment. */
        @JvmStatic
        fun handleContinue(fragment: GeneralFragment) {
            // Passes continueButton as the clicked view. It is lateinit, so calling this before
            // onViewCreated throws, and the listener also needs the fragment's other bound views.
            GeneralClickListener(fragment, 1).onClick(fragment.continueButton)
        }
    }
}
