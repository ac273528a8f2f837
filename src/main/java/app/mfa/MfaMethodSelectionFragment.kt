/*
 * Builds the MFA method choice screen once its view exists. It fetches the activity-scoped
 * GallazaViewModel, finds the views, and wires the language, back and code-continue buttons and
 * the spinner to small listener objects that are each given this fragment. The code receiving
 * options of a one-time-code login response become method models, stored in mfaMethods and shown
 * through a MethodAdapter. The nullable view fields and the two getters are the state those
 * listeners read, so they hold views only after onViewCreated has run.
 */
package app.mfa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import app.codec.ViewClickBinder
import app.gallaza.ui.GallazaViewModel
import app.privacy.FragmentCallback
import app.survey.ui2.LambdaAdapter
import app.ui.click.MethodAdapter
import com.airbnb.lottie.LottieAnimationView
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.providerselection.domain.models.MFAMethodCode
import com.gallaza.gallazaSdk.providerselection.domain.models.MFAMethodEnum
import com.gallaza.gallazaSdk.providerselection.domain.models.MFAMethodGeneral
import com.gallaza.gallazaSdk.providerselection.domain.models.MFAMethodSecurityQuestion
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFAOneTimeCode
import identification.CybeDex
import gallaza.ui.fragments.FreemiumLogoFragment
import androidx.activity.OnBackPressedCallback

/*
 * This screen lets the user pick one of the MFA methods offered by the Urjanet login response.
 */
class MfaMethodSelectionFragment : FreemiumLogoFragment() {
    //non-live data members
    @JvmField
    var viewModel: GallazaViewModel? = null
    /**
     * Assigned from the view model in onViewCreated; until then it is null, and the lifecycle
     * logging calls use ?. so they simply skip logging.
     */
    var loggingHandler: GallazaInternalLoggingHandlerUseCase? = null

    //different MFA method list
    @JvmField
    var mfaMethods: List<Any>? = emptyList()

    //views
    var backButton: ImageView? = null
    /**
     * This plain Button is bound to the code-continue click listener. continueButton, despite its
     * name, holds the Lottie view that loadingAnimation returns.
     */
    var mfaCodeContinueButton: Button? = null
    @JvmField
    var continueButton: LottieAnimationView? = null
    /**
     * Both getters below use !!, so reading loadingAnimation or infoIcon before onViewCreated
     * assigns these fields throws a NullPointerException.
     */
    var infoButton: AppCompatImageView? = null

    // The loading animation and language icon under the names the click listener uses.
    val loadingAnimation: LottieAnimationView
        get() = continueButton!!
    val infoIcon: AppCompatImageView
        get() = infoButton!!

    //method spinner
    @JvmField
    var methodSpinner: Spinner? = null

    //Other
    val mfaMethodsOnBackPressedCallback = FragmentCallback(this, 12)

    override fun getBackCallback(): OnBackPressedCallback {
        return mfaMethodsOnBackPressedCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the container only supplies layout params; the fragment
        // manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_mfa_method_selection, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy(); the handler is null here only if onViewCreated never ran.
        loggingHandler?.logEvent(
            GallazaLoggingTypeEnum.MFAMETHODSELECTION.tag,
            "onDestroy"
        )
    }

    override fun onResume() {
        super.onResume()
        loggingHandler?.logEvent(
            GallazaLoggingTypeEnum.MFAMETHODSELECTION.tag,
            "onResume"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set up the view model.
        viewModel = ViewModelProvider(requireActivity())[GallazaViewModel::class.java]
        loggingHandler = viewModel!!.loggingHandler

        // Find the views.
        backButton = view.findViewById(R.id.backButton)
        val titlePartOne = view.findViewById<TextView>(R.id.titleViewPartOne)
        val titlePartTwo = view.findViewById<TextView>(R.id.titleViewPartTwo)
        methodSpinner = view.findViewById(R.id.mfaMethodSelectionMethodsSpinner)
        val method = view.findViewById<TextView>(R.id.mfaMethodText)
        continueButton = view.findViewById(R.id.mfaMethodSelectionContinueButton)
        mfaCodeContinueButton = view.findViewById(R.id.mfaMethodSelectionSelectMfaCodeButton)
        infoButton = view.findViewById(R.id.languageSelectionButton)

        // Determine whether to update the language button.
        if (viewModel!!.isLanguageSelectionNeeded()) {
            // The button is only ever made visible here, so when no language choice is needed the
            // layout's own visibility applies.
            infoButton!!.visibility = View.VISIBLE
        }

        // Set up the view listeners.
        ViewClickBinder.setOnClickListener(
            backButton!!,
            LambdaAdapter(this, 15)
        )
        // The same listener class serves two buttons, told apart only by the index argument: 0
        // here and 1 for the code-continue button.
        infoButton!!.setOnClickListener(MethodSelectionClickListener(this, 0))
        mfaCodeContinueButton!!.setOnClickListener(
            MethodSelectionClickListener(
                this, 1
            )
        )

        // Collect the code receiving options of a one-time code login response.
        val flowController = viewModel!!.uploadCoordinator

        var methodEnums: List<String>? = null
        // Only a one-time-code response yields options. Any other login response, or a null flow
        // controller, leaves methodEnums null.
        val loginResponse = (flowController as CybeDex?)?.urjanetLogin
        if (loginResponse is UrjanetMFAOneTimeCode) {
            methodEnums = loginResponse.codeReceivingOptions
        }

        // Convert the options to MFA method models.
        val preparedMethods: MutableList<Any> = ArrayList()
        // With no options, mfaMethods is left untouched and keeps its previous value, which is an
        // empty list on a fresh fragment.
        if (methodEnums != null) {
            for (option in methodEnums) {
                // These are case-sensitive substring tests checked in this order. An option such
                // as "question or password" therefore becomes a security question, while
                // "Question" matches neither test and falls to the general branch.
                if (option.contains("question")) {
                    preparedMethods.add(
                        MFAMethodSecurityQuestion(
                            "question",
                            R.string.gallazaApiFragmentUrjanetPasswordQuestionMethodKey,
                            MFAMethodEnum.QUESTION
                        )
                    )
                } else if (option.contains("password")) {
                    // Like the question branch, this stores a fixed key and string resource and
                    // drops the raw option text; only the general branch passes the option itself.
                    preparedMethods.add(
                        MFAMethodCode(
                            "password",
                            R.string.gallazaApiFragmentUrjanetPasswordMfaMethodKey,
                            MFAMethodEnum.MFA_RESPONSE_CODE_METHOD
                        )
                    )
                } else {
                    // Any other option is kept as a general method.
                    preparedMethods.add(
                        MFAMethodGeneral(
                            "general",
                            null,
                            option,
                            MFAMethodEnum.MFA_RESPONSE_CODE_METHOD
                        )
                    )
                }
            }

            mfaMethods = preparedMethods.toList()
        }

        // Set the adapter for the spinner.
        val methodAdapter = MethodAdapter(
            requireContext(),
            mfaMethods
        )
        methodSpinner!!.adapter = methodAdapter

        // Set the spinner item selected listener.
        methodSpinner!!.onItemSelectedListener = ItemSelectionListener(this, 0)

        // Set the spinner touch listener.
        methodSpinner!!.setOnTouchListener(
            TouchListener(
                this, 0
            )
        )

        val partnerInfo = viewModel!!.flowSettingsHolder?.partnerInfo
        updateFreemiumLogo(partnerInfo, view = view)
    }

}
