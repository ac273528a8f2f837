/*
 * Displays a partner-supplied HTML policy and turns taps on its controls into navigation, logging
 * and dialog actions. onViewCreated must run first: it takes the shared GallazaViewModel from the
 * host activity, posts a true BooleanEvent on its event bus, binds the views, picks a language and
 * loads the matching HTML. Four click listeners carry indexes that onPrivacyPolicyClick dispatches
 * on. The close path goes through the static closePrivacyPolicy. The info dialog is kept in a
 * field so that onDestroy can dismiss it.
 */
package app.privacy

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.codec.PrivacyPolicyLocalizer
import app.codec.ViewClickBinder
import app.crash.PartnerInfoHolder
import app.flow.BooleanEvent
import app.gallaza.ui.GallazaViewModel
import com.airbnb.lottie.LottieAnimationView
import com.github.ybq.android.spinkit.SpinKitView
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import gallaza.ui.fragments.FreemiumLogoFragment
import java.util.Locale
import androidx.lifecycle.MutableLiveData
import androidx.appcompat.app.AlertDialog
import androidx.activity.OnBackPressedCallback
import com.gallaza.gallazaSdk.R

/**
 * Shows the partner's privacy policy HTML in a WebView, with close, accept, section and info
 * controls. The hosting activity must be an GallazaMainActivity.
 */
class PrivacyPolicyFragment : FreemiumLogoFragment(), PrivacyPolicyHost {

    /**
     * Holds the info dialog built in onPrivacyPolicyClick. It is null until that dialog is shown,
     * and onDestroy dismisses and clears it.
     */
    var viewModel: AlertDialog? = null
    var progressView: SpinKitView? = null
    /**
     * Taken from the host activity in onViewCreated and null before then. The click handler
     * returns early while it is null, but closePrivacyPolicy dereferences it with !!.
     */
    var activityViewModel: GallazaViewModel? = null
    var titleText: TextView? = null
    var policyWebView: WebView? = null
    var closeButton: ImageView? = null
    var loadingAnimation: LottieAnimationView? = null
    var acceptButton: Button? = null
    var infoIcon: AppCompatImageView? = null
    var footerText: TextView? = null
    var sectionIcon: AppCompatImageView? = null

    /**
     * Handed out by getBackCallback as this fragment's back-press callback.
     */
    val navigationDelegate = FragmentCallback(this, 0)

    override fun getBackCallback(): OnBackPressedCallback = navigationDelegate

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_privacy_policy, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A host that is not an GallazaMainActivity fails here with a cast or null-pointer
        // exception before any view is bound.
        activityViewModel = (activity as GallazaMainActivity?)!!.getViewModel()
        (activityViewModel!!.eventBus.eventData as MutableLiveData<BooleanEvent>).setValue(BooleanEvent(true))
        
        // findViewById returns null for an id the layout lacks. Close, accept, info, title and
        // footer are later forced with !!, so only the section icon may be absent.
        titleText = view.findViewById<TextView?>(R.id.privacy_title)
        policyWebView = view.findViewById<WebView?>(R.id.webview)
        closeButton = view.findViewById<ImageView?>(R.id.closeButton)
        
        acceptButton = view.findViewById<Button?>(R.id.btn_accept_privacy_policy)
        infoIcon = view.findViewById<AppCompatImageView?>(R.id.info_icon)
        footerText = view.findViewById<TextView?>(R.id.privacy_footer)
        
        loadingAnimation = view.findViewById<LottieAnimationView>(R.id.animationView)
        sectionIcon = view.findViewById<AppCompatImageView?>(R.id.ivSection)
        
        progressView = view.findViewById<SpinKitView?>(R.id.spin_kit_privacy_policy)

        // Each index matches a branch of onPrivacyPolicyClick: 0 close, 1 accept, 2 section, and 3
        // or any other value opens the info dialog.
        ViewClickBinder.bind(closeButton!!, PrivacyPolicyClickListener(this, 0))
        ViewClickBinder.bind(acceptButton!!, PrivacyPolicyClickListener(this, 1))
        sectionIcon?.let { ViewClickBinder.bind(it, PrivacyPolicyClickListener(this, 2)) }
        ViewClickBinder.bind(infoIcon!!, PrivacyPolicyClickListener(this, 3))

        val partnerInfoHolder: PartnerInfoHolder? = activityViewModel!!.flowSettingsHolder
        // The partner info may be null here, and it is passed through as is.
        updateFreemiumLogo(partnerInfoHolder?.value as PartnerInfo?, view)
        closeButton!!.setImageResource(R.drawable.ic_close)
        // Without language selection the section icon keeps whatever visibility the layout gives
        // it.
        if (activityViewModel!!.isLanguageSelectionNeeded()) sectionIcon?.visibility =
            View.VISIBLE

        // Determine selected or fallback language
        var language = Locale.getDefault().language
        // A selected locale overrides the device language, so a "de" device with "fr" selected
        // looks up "fr".
        val selectedLocale = activityViewModel!!.settingsV2?.selectedLocale
        if (selectedLocale != null) {
            language = selectedLocale
        }

        // Get and localize the policy
        val policyArticle = PrivacyPolicyLocalizer.getPrivacyPolicyForLocale(
            language,
            (activityViewModel!!.flowSettingsHolder?.value as PartnerInfo?)
                ?.personalisation?.privacyPolicyViews
        )

        // Fall back to the English policy when no localized one exists
        val policy = policyArticle.first as String? ?: run {
            (activityViewModel!!.flowSettingsHolder?.value as PartnerInfo?)
                ?.personalisation?.privacyPolicyViews?.en
        }

        // A transparent background lets the fragment's own background show behind the HTML.
        policyWebView!!.setBackgroundColor(Color.TRANSPARENT)

        // Enable zoom controls
        policyWebView!!.settings.setBuiltInZoomControls(true)
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        policyWebView!!.settings.setDisplayZoomControls(false)

        // Set WebChromeClient and WebViewClient
        policyWebView!!.webChromeClient = WebChromeClient()
        policyWebView!!.webViewClient = PrivacyWebViewClient(this)
        // Scripts inside the policy HTML can run, and overview mode fits the page's width to the
        // view.
        policyWebView!!.settings.javaScriptEnabled = true
        policyWebView!!.settings.loadWithOverviewMode = true

        // Load content
        policy?.let {
            val htmlContent = it
            // A null base URL loads the HTML without a page origin. If neither a localized nor an
            // English policy exists, nothing is loaded and the WebView stays blank.
            policyWebView!!.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null)
        }

        // These texts come from string resources and not from the partner HTML.
        titleText!!.text = getString(R.string.gallaza_privacy_policy_title)
        acceptButton!!.text = getString(R.string.gallaza_accept_privacy_policy_cta)
        footerText!!.text = getString(R.string.gallaza_tap_close_skip)
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog from outliving the fragment. Clearing the field drops
        // the reference.
        viewModel?.dismiss()
        viewModel = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Close leaves through the close action; accept records the acceptance and routes on from the
     * identification's status; section opens the language selection, which returns here; info
     * shows what the policy is for.
     */
    override fun onPrivacyPolicyClick(kind: Int) {
        // A tap that arrives without a host activity or before onViewCreated has set the model
        // does nothing.
        val host = activity as GallazaMainActivity? ?: return
        val model = activityViewModel ?: return
        when (kind) {
            0 -> closePrivacyPolicy(this)
            1 -> {
                // The acceptance is logged and stored in the form cache before routing, so the
                // router runs with the flag already set.
                model.loggingHandler.logEvent(GallazaLoggingTypeEnum.PRIVACYPOLICY.tag, "onAcceptPressed")
                model.formValueCache.privacyPolicyAccepted = true
                host.provideStatusRouter().routeAfterIdentification(host.supportFragmentManager)
            }
            2 -> {
                // The fragment name is stored before the event fires, so it is in place when
                // observers of openLanguageSelection react.
                model.uiLiveDataHolder.lastMessage = "PrivacyPolicyFragment"
                model.uiLiveDataHolder.openLanguageSelection.setValue(BooleanEvent(true))
            }
            else -> {
                // A second tap replaces the stored reference, so onDestroy dismisses only the
                // latest dialog.
                viewModel = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.gallaza_privacy_policy_title)
                    .setMessage(R.string.gallaza_privacy_policy_info)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers invoke this as a static method on the class.
         */
        @JvmStatic
        fun closePrivacyPolicy(fragment: PrivacyPolicyFragment) {
            // While the close button is not clickable, a close request is dropped without logging
            // or running the close action.
            if (fragment.closeButton!!.isClickable) {
                fragment.activityViewModel!!.loggingHandler.logEvent(
                    GallazaLoggingTypeEnum.PRIVACYPOLICY.tag,
                    "onClosePressed"
                )
                (fragment.activity as GallazaMainActivity?)!!.getCloseAction().execute()
            }
        }
    }
}
