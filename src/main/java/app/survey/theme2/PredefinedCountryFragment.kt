/*
 * Shows the predefined-country screen, which has no list to pick from. It has a title and
 * description, an info button, a back button and a continue button. Each button gets a
 * PredefinedCountryClickListener with its own mode. The view model is taken from the host activity
 * in onCreate and is read both by onViewCreated and by the listeners. Non-empty error lists from
 * the view model go to partnerObserver, and back presses are handled by sessionConsumer through
 * getBackCallback.
 */
package app.survey.theme2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.gallaza.ui.GallazaViewModel
import app.liveness.observers.ObserverRouter
import app.privacy.FragmentCallback
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.event.HandleBackActionFromCameraSessionEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import gallaza.ui.fragments.FreemiumLogoFragment
import androidx.activity.OnBackPressedCallback

class PredefinedCountryFragment : FreemiumLogoFragment() {

    /**
     * Receives only non-empty error lists, passed on by the observer set up in onViewCreated.
     */
    val partnerObserver = ObserverRouter(this, 13)
    /**
     * Returned by getBackCallback as this screen's back handling.
     */
    val sessionConsumer = FragmentCallback(this, 24)

    lateinit var viewModel: GallazaViewModel
    /**
     * Set in onCreate from viewModel.loggingUseCase; the lifecycle logs run only when it is
     * non-null.
     */
    var loggingUseCase: GallazaInternalLoggingHandlerUseCase? = null

    /**
     * These views are bound in onViewCreated, and reading one earlier throws
     * UninitializedPropertyAccessException. The click listeners read backButton, so it must be
     * bound before any tap.
     */
    lateinit var backButton: ImageView
    lateinit var descriptionView: TextView
    lateinit var infoButton: AppCompatImageView
    lateinit var continueButton: Button
    lateinit var subtitleView: TextView
    lateinit var titleView: TextView
    lateinit var illustrationView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host must be GallazaMainActivity, or this cast throws. viewModel is set before
        // onViewCreated wires the listeners.
        viewModel = (activity as GallazaMainActivity).viewModel

        loggingUseCase = viewModel.loggingUseCase
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_country_selection_predefined, container, false)
    }

    /**
     * Here the event is logged before super.onDestroy, while the country list screen logs after
     * it.
     */
    override fun onDestroy() {
        if (loggingUseCase != null) loggingUseCase?.logEvent(
            GallazaLoggingTypeEnum.COUNTRYSELECTION.tag,
            "onDestroyPredefinedCountry"
        )

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (loggingUseCase != null) loggingUseCase?.logEvent(
            GallazaLoggingTypeEnum.COUNTRYSELECTION.tag,
            "onResumePredefinedCountry"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each !! makes a layout that lacks the id fail here with a NullPointerException.
        backButton = view.findViewById(R.id.imageViewBackButton)!!
        infoButton = view.findViewById(R.id.imageViewCountrySelectionInfo)!!
        continueButton = view.findViewById(R.id.gallazaButtonContainerBottomButtonLayout)!!
        subtitleView = view.findViewById(R.id.textViewContentText)!!
        illustrationView = view.findViewById(R.id.imageViewContent)!!
        titleView = view.findViewById(R.id.textContent)!!
        descriptionView = view.findViewById(R.id.textHint)!!

        titleView.text = getString(R.string.id_predefined_country_title)
        descriptionView.text = getString(R.string.id_predefined_country_description)

        // Non-list values and empty lists are dropped, so an empty error list never reaches
        // partnerObserver.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { if (it is List<*> && it.isNotEmpty()) partnerObserver.onChanged(it) }

        infoButton.setOnClickListener(PredefinedCountryClickListener(this, 0))
        backButton.setOnClickListener(PredefinedCountryClickListener(this, 1))
        // The listener gives the continue behaviour to any mode other than 0 or 1, and 2 is used
        // here.
        continueButton.setOnClickListener(PredefinedCountryClickListener(this, 2))

        // Otherwise the info button keeps the visibility set in the layout.
        if (viewModel.isLanguageSelectionNeeded()) {
            infoButton.visibility = View.VISIBLE
        }

        // The back icon changes only when the pending camera-session back action is
        // NavigateToCountrySelection.
        if (viewModel.networkResponseHandler.currentAction() == HandleBackActionFromCameraSessionEnum.NavigateToCountrySelection) {
            backButton.setImageResource(R.drawable.custom_back_button_onboarding)
        }

        updateFreemiumLogo(viewModel.flowSettingsHolder?.partnerInfo, view)
    }

    /**
     * Returns the same sessionConsumer instance on every call.
     */
    override fun getBackCallback(): OnBackPressedCallback {
        return sessionConsumer
    }
}
