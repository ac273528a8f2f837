/*
 * Lists the SDK's supported locales so the user can pick one, then posts a one-shot event that
 * resumes the flow. onCreate takes the view model and logging handler from the host BaseActivity,
 * and onCreateView inflates the layout and finds the list and back button. onViewCreated then
 * builds, sorts and binds the locale entries, and swaps in the freemium logo when needed, so the
 * views must already be found by then. Row taps are handled by ItemClickListener from
 * rowClickListener, and back presses by backCallback2. navigateNext picks which LiveData event to
 * post from the face-authentication settings or the last recorded screen name.
 */
package app.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.bridge.BaseActivity
import gallaza.ui.fragments.BackHandlingFragment
import app.codec.DensityUtils
import app.entries.LanguageEntries
import app.flow.BooleanEvent
import app.locale.LocaleHelper
import app.order.PointLogicOrder
import app.privacy.FragmentCallback
import app.gallaza.ui.GallazaViewModel
import app.ui.ClickDispatcher
import app.language.adapter.LocaleAdapter
import app.language.adapter.LocaleRowClicks
import navigation.NavigationFragment
import app.util.ArrayStore
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaLocaleEnum
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.core.domain.models.EnvironmentEnum
import com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationMethod
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import androidx.activity.OnBackPressedCallback
import com.gallaza.gallazaSdk.R

class LanguageSelectionFragment : BackHandlingFragment(), LocaleRowClicks, NavigationFragment {
    val localeHelper: LocaleHelper = LocaleHelper(28)
    val backCallback2 = FragmentCallback(this, 8)
    /**
     * Filled in onCreateView and cleared in onDestroyView, so it is non-null only while a view
     * exists.
     */
    var localeList: RecyclerView? = null
    /**
     * Holds the sorted entries; the adapter receives this value, not the working list built in
     * onViewCreated.
     */
    var locales: List<Any?>? = null
    /**
     * Stays null when the host is not a BaseActivity or the view model has no handler; every log
     * call uses ?. and is then skipped.
     */
    var loggingHandler: GallazaInternalLoggingHandlerUseCase? = null
    var backButton: ImageView? = null
    var viewModel: GallazaViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? yields null for a host that is not a BaseActivity, which leaves viewModel and
        // loggingHandler null and makes navigateNext do nothing.
        viewModel = (requireActivity() as? BaseActivity)?.getViewModel()
        loggingHandler = viewModel?.getLoggingHandler()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view: View = inflater.inflate(R.layout.fragment_language_selection, container, false)
        localeList = view.findViewById(R.id.localeList)
        backButton = view.findViewById(R.id.backButton)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lifecycle events are logged under the LANGUAGESELECTION tag so they can be told apart
        // from other screens.
        loggingHandler?.logEvent(GallazaLoggingTypeEnum.LANGUAGESELECTION.tag, "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the adapter and layout manager are detached and
        // the reference dropped; the next onCreateView finds a fresh list.
        localeList?.let { recyclerView: RecyclerView? ->
            recyclerView?.adapter = null
            recyclerView?.layoutManager = null
            localeList = null
        }
    }

    override fun onResume() {
        super.onResume()
        loggingHandler?.logEvent(GallazaLoggingTypeEnum.LANGUAGESELECTION.tag, "onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each supported locale is listed under its own native language name
        val list = ArrayList<Any?>()
        // Every enum constant is visited, but any constant without a branch falls to else and is
        // left out of the list.
        for (locale in GallazaLocaleEnum.values()) {
            when (locale) {
                GallazaLocaleEnum.EN -> LanguageEntries.add("English", locale, list)
                GallazaLocaleEnum.LT -> LanguageEntries.add("Lietuvi\u0173", locale, list)
                GallazaLocaleEnum.PL -> LanguageEntries.add("Polski", locale, list)
                GallazaLocaleEnum.RU -> LanguageEntries.add("P\u0443\u0441\u0441\u043a\u0438\u0439", locale, list)
                GallazaLocaleEnum.RO -> LanguageEntries.add("Rom\u00e2n\u0103", locale, list)
                GallazaLocaleEnum.LV -> LanguageEntries.add("Latvie\u0161u", locale, list)
                GallazaLocaleEnum.FR -> LanguageEntries.add("Fran\u00e7ais", locale, list)
                GallazaLocaleEnum.IT -> LanguageEntries.add("Italiano", locale, list)
                GallazaLocaleEnum.DE -> LanguageEntries.add("Deutsch", locale, list)
                GallazaLocaleEnum.ES -> LanguageEntries.add("Espa\u00f1ol", locale, list)
                GallazaLocaleEnum.SV -> LanguageEntries.add("Svenska", locale, list)
                GallazaLocaleEnum.ET -> LanguageEntries.add("Eesti", locale, list)
                GallazaLocaleEnum.CS -> LanguageEntries.add("\u010ce\u0161tina", locale, list)
                GallazaLocaleEnum.BG -> LanguageEntries.add("\u0411\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438", locale, list)
                GallazaLocaleEnum.NL -> LanguageEntries.add("Nederlands", locale, list)
                GallazaLocaleEnum.UK -> LanguageEntries.add("\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430", locale, list)
                GallazaLocaleEnum.PT -> LanguageEntries.add("Portugu\u00eas", locale, list)
                GallazaLocaleEnum.VI -> LanguageEntries.add("Ti\u1ebfng Vi\u1ec7t", locale, list)
                GallazaLocaleEnum.SK -> LanguageEntries.add("Sloven\u010dina", locale, list)
                GallazaLocaleEnum.ID -> LanguageEntries.add("Bahasa Indonesia", locale, list)
                GallazaLocaleEnum.HI -> LanguageEntries.add("\u0939\u093f\u0928\u094d\u0926\u0940", locale, list)
                GallazaLocaleEnum.TH -> LanguageEntries.add("\u0e20\u0e32\u0e29\u0e32\u0e44\u0e17\u0e22", locale, list)
                GallazaLocaleEnum.HU -> LanguageEntries.add("Magyar", locale, list)
                GallazaLocaleEnum.DA -> LanguageEntries.add("Dansk", locale, list)
                GallazaLocaleEnum.EL -> LanguageEntries.add("\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac", locale, list)
                GallazaLocaleEnum.HR -> LanguageEntries.add("Hrvatski", locale, list)
                GallazaLocaleEnum.NO -> LanguageEntries.add("Norsk", locale, list)
                GallazaLocaleEnum.SR -> LanguageEntries.add("\u0421\u0440\u043f\u0441\u043a\u0438", locale, list)
                GallazaLocaleEnum.FI -> LanguageEntries.add("Suomi", locale, list)
                GallazaLocaleEnum.TR -> LanguageEntries.add("T\u00fcrk\u00e7e", locale, list)
                GallazaLocaleEnum.ZH -> LanguageEntries.add("\u6c49\u8bed", locale, list)
                else -> Unit
            }
        }
        // Sorting is skipped for zero or one entry, where the order cannot change.
        if (list.size > 1) {
            list.sortWith(PointLogicOrder(8))
        }
        // From here on the adapter works with locales, not with the mutable list built above.
        locales = ArrayStore.toList(list)
        // activity is null once the fragment is detached; the adapter then gets a null context.
        val activity: FragmentActivity? = activity
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(activity)
        val localeAdapter = LocaleAdapter(locales, activity?.applicationContext, this)

        localeList?.adapter = localeAdapter
        localeList?.layoutManager = linearLayoutManager

        // Only a PartnerInfo whose environment is FREEMIUM changes the logo; a null view model or
        // holder value leaves the layout's default logo.
        val partnerInfo: PartnerInfo? = viewModel?.flowSettingsHolder?.value as PartnerInfo?
        if (partnerInfo?.environment == EnvironmentEnum.FREEMIUM) {
            logoView = view.findViewById(R.id.logoLanguageView)
            val layoutParams: ViewGroup.LayoutParams? = logoView?.layoutParams
            // The size is given as 40 by 67 dp and converted to pixels so it scales with screen
            // density.
            layoutParams?.height = DensityUtils.dpToPx(40)
            layoutParams?.width = DensityUtils.dpToPx(67)
            logoView?.layoutParams = layoutParams

            logoView?.setImageResource(R.drawable.ic_freemium_logo)
            // Clearing the tint lets the freemium drawable show its own colors instead of the
            // layout's tint.
            logoView?.imageTintList = null
        }

        // Relies on onCreateView having found the back button in the same view.
        backButton!!.setOnClickListener(ClickDispatcher(this, 9))
    }

    override fun getBackCallback(): OnBackPressedCallback {
        // The same callback instance is returned on every call, so it is registered and removed as
        // one object.
        return backCallback2
    }

    /** A tap on a language applies it (ItemClickListener). */
    override fun rowClickListener(adapter: LocaleAdapter, position: Int, holder: LocaleViewHolder): View.OnClickListener =
        ItemClickListener(adapter, position, holder)

    // Returns to the flow step that opened the language selection
    override fun navigateNext() {
        // Face authentication takes priority; screen-name routing below runs only when it is
        // absent or not enabled.
        val settings: GallazaSettingsV2? = viewModel?.settingsV2
        if (settings != null && settings.faceAuthenticationInitialization?.isFaceAuthentication == true) {
            // The multi-face screen is skipped only when skipOnBoardingView is set and the chosen
            // method is FACE_MATCHING; for example, with skipOnBoardingView true but another
            // method chosen, multiFaceAuth gets the event.
            if ((activity as BaseActivity).getViewModel().settingsV2!!.faceAuthenticationInitialization!!.gallazaFaceAuthUISettings.skipOnBoardingView &&
                (activity as BaseActivity).getPreferences().isSelectedOption.value == FaceAuthenticationMethod.FACE_MATCHING
            ) {
                (activity as BaseActivity).getPreferences().speechToTextMobileUpload.postValue(
                    BooleanEvent(true)
                )
            } else {
                (activity as BaseActivity).getPreferences().multiFaceAuth.postValue(BooleanEvent(true))
            }
        } else {
            // With no face authentication, the last recorded screen name decides which screen's
            // event is posted.
            val base = viewModel?.uiLiveDataHolder
            if (base != null) {
                val message: String? = base.lastMessage
                // A null or unlisted name goes to fallbackEvent, so exactly one navigation event
                // is posted whenever base is non-null.
                when (message) {
                    "ProviderSelectionFragment" -> base.providerSelection.postValue(BooleanEvent(true))
                    "ProviderLoginFragment" -> base.providerLogin.postValue(BooleanEvent(true))
                    "AuthenticationFragment" -> base.authentication.postValue(BooleanEvent(true))
                    "MFAMethodSelectionFragment" -> base.mfaMethodSelection.postValue(BooleanEvent(true))
                    "ConfirmationFragment" -> base.confirmation.postValue(BooleanEvent(true))
                    "PrivacyPolicyFragment" -> base.privacyPolicy.postValue(BooleanEvent(true))
                    "MFAGeneralFragment" -> base.mfaGeneral.postValue(BooleanEvent(true))
                    "IdentificationSessionInitialFragment" -> base.identificationSessionInitial.postValue(
                        BooleanEvent(true)
                    )

                    "MFACaptchaMethodFragment" -> base.mfaCaptcha.postValue(BooleanEvent(true))
                    "SuspectedResultsFragment" -> base.suspectedResults.postValue(BooleanEvent(true))
                    else -> base.fallbackEvent.postValue(BooleanEvent(true))
                }
                // Posted after every branch above; for example, lastMessage "ConfirmationFragment"
                // posts true to confirmation, then false to finishEvent.
                base.finishEvent.postValue(BooleanEvent(false))
            }
        }
    }
}
