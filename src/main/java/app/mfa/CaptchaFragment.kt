/*
 * Shows an image captcha challenge and collects the user's answer. onViewCreated fetches the
 * activity-scoped GallazaViewModel and binds every view into lateinit fields. It then wires
 * CaptchaClickListener to the back and continue buttons and draws the captcha image decoded from
 * the stored login. The click listener later reads those public fields and the view model to lock
 * the screen and submit, so the fields must be bound before any click.
 */
package app.mfa

import com.gallaza.gallazaSdk.R
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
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
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFACaptcha
import identification.CybeDex
import gallaza.ui.fragments.FreemiumLogoFragment
import androidx.activity.OnBackPressedCallback

class CaptchaFragment : FreemiumLogoFragment() {
    override fun getBackCallback(): OnBackPressedCallback = backPressedCallback

    lateinit var viewModel: GallazaViewModel

    /**
     * Stays null until onViewCreated assigns it, and every call site uses a null-safe call, so a
     * destroy before the view exists logs nothing.
     */
    var loggingUseCase: GallazaInternalLoggingHandlerUseCase? = null
    private val backPressedCallback = FragmentCallback(this, 10)

    lateinit var codeInput: EditText
    lateinit var titleText: TextView
    lateinit var captchaImage: ImageView
    lateinit var continueButton: Button
    lateinit var loadingAnimation: LottieAnimationView
    lateinit var backButton: AppCompatImageView

    private val textWatcher = TextWatcherAdapter(this, 1)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_urjanet_mfa_captcha, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        loggingUseCase?.logEvent(GallazaLoggingTypeEnum.MFACAPTCHAMETHOD.tag, "onDestroy")
    }

    override fun onResume() {
        super.onResume()

        loggingUseCase?.logEvent(GallazaLoggingTypeEnum.MFACAPTCHAMETHOD.tag, "onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val hostActivity = requireActivity()
        // The ViewModel is scoped to the host activity, so every MFA fragment shares one
        // GallazaViewModel and its back-press state.
        viewModel = ViewModelProvider(
            hostActivity.viewModelStore,
            hostActivity.defaultViewModelProviderFactory,
            hostActivity.defaultViewModelCreationExtras
        )[GallazaViewModel::class.java]
        loggingUseCase = viewModel.provideLoggingUseCase()

        // logoView is the only lookup without !!, but the later logoView!! still needs R.id.logo
        // in the layout. Each other lookup throws here if its id is missing.
        logoView = view.findViewById(R.id.logo)
        codeInput = view.findViewById(R.id.code_edit_text)!!
        titleText = view.findViewById(R.id.mfa_captcha_sub_title)!!
        captchaImage = view.findViewById(R.id.captcha_image)!!
        continueButton = view.findViewById(R.id.positive_btn)!!
        loadingAnimation = view.findViewById(R.id.loading_animation)!!
        backButton = view.findViewById(R.id.back_btn)!!

        codeInput.addTextChangedListener(textWatcher)
        ViewClickBinder.setOnClickListener(logoView!!, LambdaAdapter(this, 13))
        // The integer picks the branch in CaptchaClickListener: 0 goes back, and 1 submits.
        backButton.setOnClickListener(CaptchaClickListener(this, 0))
        continueButton.setOnClickListener(CaptchaClickListener(this, 1))

        codeInput.onFocusChangeListener = FocusChangeListener(this, 2)

        // The back button is only made visible here; otherwise it keeps whatever visibility the
        // layout gives it.
        if (viewModel.isLanguageSelectionNeeded()) {
            backButton.visibility = View.VISIBLE
        }

        ((viewModel.provideUploadCoordinator() as CybeDex?)?.urjanetLogin as UrjanetMFACaptcha)
            .captchaImage?.let {
                // The stored login must be a UrjanetMFACaptcha, because the non-null cast above
                // throws for any other value, null included. A null captchaImage simply skips
                // drawing.
                val decodedString = Base64.decode(it, Base64.DEFAULT)
                // Base64.decode throws IllegalArgumentException on malformed input.
                // decodeByteArray returns null for bytes that are not an image, and passing that
                // null leaves the ImageView cleared.
                val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                captchaImage.setImageBitmap(decodedByte)
            }

        updateFreemiumLogo(viewModel.provideFlowSettingsHolder()?.value as PartnerInfo?, view)
    }
}
