package app.mfa

import android.os.Bundle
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
import com.airbnb.lottie.LottieAnimationView
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.navigation.domain.models.GallazaFlowType
import gallaza.ui.fragments.FreemiumLogoFragment
import androidx.activity.OnBackPressedCallback

/**
 * The fragment asks the user for the provider login credentials.
 */
class ProviderLoginFragment : FreemiumLogoFragment() {
    //non-live data members
    @JvmField
    var viewModel: GallazaViewModel? = null
    /**
     * This stays null until onViewCreated, so lifecycle logs fired before that point are skipped.
     */
    var loggingHandler: GallazaInternalLoggingHandlerUseCase? = null

    //simple data members
    @JvmField var loginFlag = false

    //views
    var backButton: ImageView? = null
    @JvmField var usernameField: EditText? = null
    @JvmField var passwordField: EditText? = null
    @JvmField var loginButton: Button? = null
    @JvmField var helpIcon: ImageView? = null
    @JvmField var titleText: TextView? = null
    @JvmField var subtitleText: TextView? = null
    var loadingAnimation: LottieAnimationView? = null
    var infoButton: AppCompatImageView? = null


    /**
     * The back callback handed to the base fragment.
     */
    val backPressedCallback = FragmentCallback(this, 13)

    /**
     * Watches both login inputs.
     */
    val loginInputTextWatcher = TextWatcherAdapter(this, 2)

    /**
     * This returns the same callback instance on every call.
     */
    override fun getBackCallback(): OnBackPressedCallback {
        return backPressedCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_provider_login, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        loggingHandler?.logEvent(
            GallazaLoggingTypeEnum.PROVIDERLOGIN.tag,
            "onDestroy"
        )
    }

    override fun onResume() {
        super.onResume()
        loggingHandler?.logEvent(
            GallazaLoggingTypeEnum.PROVIDERLOGIN.tag,
            "onResume"
        )
    }

    /**
     * Method inits views and some data.
     *
     * @param view               The view we are working with.
     * @param savedInstanceState A [Bundle] object.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set up the view model.
        viewModel = ViewModelProvider(requireActivity())[GallazaViewModel::class.java]
        loggingHandler = viewModel!!.loggingHandler

        // Find the views.
        backButton = view.findViewById(R.id.backButton)
        val titleViewPartOne = view.findViewById<TextView>(R.id.titleViewPartOne)
        val titleViewPartTwo = view.findViewById<TextView>(R.id.titleViewPartTwo)
        usernameEditText = view.findViewById(R.id.providerLoginUsernameInput)
        passwordEditText = view.findViewById(R.id.providerLoginPasswordInput)
        continueButton = view.findViewById(R.id.providerLoginContinueButton)
        helpButton = view.findViewById(R.id.providerLoginHelpButton)
        titleTextView = view.findViewById(R.id.providerLoginTitleText)
        instructionsTextView = view.findViewById(R.id.providerLoginInstructionsText)
        loadingAnimation = view.findViewById(R.id.providerLoginLoadingAnimation)
        infoButton = view.findViewById(R.id.languageSelectionButton)

        // Hide the back button on a retake.
        if (viewModel!!.flowSettingsHolder?.flowType == GallazaFlowType.RETAKE) {
            // INVISIBLE keeps the button's layout space, so the title position stays the same as
            // in other flows.
            backButton!!.visibility = View.INVISIBLE
        }

        // Determine whether to update the language button.
        if (viewModel!!.isLanguageSelectionNeeded()) {
            // The language button is only ever made visible here. Otherwise it keeps the
            // visibility set in the layout.
            infoButton!!.visibility = View.VISIBLE
        }

        // Set the text change listeners.
        usernameEditText!!.addTextChangedListener(loginInputTextWatcher)
        // One watcher instance is shared by both inputs, so a change in either one triggers the
        // same check.
        passwordEditText!!.addTextChangedListener(loginInputTextWatcher)

        // Set the click listeners.
        infoButton!!.setOnClickListener(ProviderLoginClickListener(this, 0))
        ViewClickBinder.setOnClickListener(
            backButton!!,
            VisibilityToggleFunction(this, 0)
        )
        // Index 1 selects the login path, which locks the inputs and starts the provider request.
        continueButton!!.setOnClickListener(ProviderLoginClickListener(this, 1))
        // Index 0 identifies the username field and index 1 the password field to the shared focus
        // listener.
        usernameEditText!!.onFocusChangeListener = FocusListener(this, 0)
        passwordEditText!!.onFocusChangeListener = FocusListener(this, 1)
        ViewClickBinder.setOnClickListener(
            helpButton!!,
            VisibilityToggleFunction(this, 1)
        )

        // partnerInfo is null when no flow settings are present.
        val partnerInfo = viewModel!!.flowSettingsHolder?.partnerInfo
        updateFreemiumLogo(partnerInfo, view = view)

    }

    // The Java listeners (TextWatcherAdapter, FocusListener, VisibilityToggleFunction) read the
    // fields above directly; these are the same views and flag under the names used in this file
    // and by ProviderLoginClickListener. loginFlag is true while the password is shown in plain text.
    var loginEvent: Boolean
        get() = loginFlag
        set(value) { loginFlag = value }
    var usernameEditText: EditText?
        get() = usernameField
        set(value) { usernameField = value }
    var passwordEditText: EditText?
        get() = passwordField
        set(value) { passwordField = value }
    var continueButton: Button?
        get() = loginButton
        set(value) { loginButton = value }
    var helpButton: ImageView?
        get() = helpIcon
        set(value) { helpIcon = value }
    /** The label over the username field, shown while the field holds text. */
    var titleTextView: TextView?
        get() = titleText
        set(value) { titleText = value }
    /** The label over the password field, shown while the field holds text. */
    var instructionsTextView: TextView?
        get() = subtitleText
        set(value) { subtitleText = value }
}
