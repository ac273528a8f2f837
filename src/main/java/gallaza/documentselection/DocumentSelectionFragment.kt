/*
 * Shows a list of document types built from whatever the view model publishes on busyLiveData, and
 * passes the chosen type back to the view model. Each emission becomes a new SectionAdapter with
 * this fragment as its DocumentRowHost. applyColors marks a row as chosen and enables the continue
 * button. onContinuePressed locks the screen, shows the loading overlay and forwards the choice.
 * resetLayout undoes the row highlight and the overlay, and runs when the view is built and on
 * every pause.
 */
package gallaza.documentselection

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.codec.ViewClickBinder
import app.gallaza.flow.FlowStep
import session.SessionState
import app.gallaza.ui.GallazaViewModel
import androidx.core.content.ContextCompat
import app.ui2.DocumentRowHost
import app.ui2.SectionAdapter
import com.airbnb.lottie.LottieAnimationView
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.api.models.GallazaDocumentSelectionTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.event.HandleBackActionFromCameraSessionEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.uicomponents.GallaZaTextView
import gallaza.ui.fragments.FreemiumLogoFragment

class DocumentSelectionFragment : FreemiumLogoFragment(), DocumentRowHost {
    /**
     * Only the row last passed to applyColors is kept here, so only that row is reverted by
     * resetLayout. These three fields stay null until a row is chosen.
     */
    var itemContext: Context? = null
    lateinit var titleText: TextView
    lateinit var subtitleText: TextView
    var itemsRecyclerView: RecyclerView? = null
    var loadingAnimation: LottieAnimationView? = null
    var contentLayout: ConstraintLayout? = null
    var continueButton: Button? = null
    var backButton: AppCompatImageView? = null
    var infoButton: AppCompatImageView? = null
    lateinit var viewModel: GallazaViewModel
    var loggingUseCase: GallazaInternalLoggingHandlerUseCase? = null
    /**
     * The flow step from the latest applyColors call, or null if none has run yet;
     * onContinuePressed forwards it unchanged.
     */
    var selectedItem: FlowStep? = null
    var headerText: GallaZaTextView? = null
    var backgroundView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host must be GallazaMainActivity or this cast throws. The logger is taken here so
        // onResume and onDestroy can log before or after a view exists.
        viewModel = (activity as GallazaMainActivity).viewModel
        loggingUseCase = viewModel.loggingUseCase
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_document_selection, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        loggingUseCase?.logEvent(
            GallazaLoggingTypeEnum.DOCUMENTSELECTION.tag,
            "onDestroy"
        )
    }

    /**
     * Clears the loading overlay and the row highlight, so the list looks normal again when the
     * user returns.
     */
    override fun onPause() {
        super.onPause()
        resetLayout()
    }

    override fun onResume() {
        super.onResume()
        loggingUseCase?.logEvent(
            GallazaLoggingTypeEnum.DOCUMENTSELECTION.tag,
            "onResume"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        contentLayout = view.findViewById(R.id.gallazaDocContent)
        itemsRecyclerView = view.findViewById(R.id.gallazaDocItems)
        infoButton = view.findViewById(R.id.gallazaDocHeaderInfo)
        titleText = view.findViewById(R.id.gallazaDocTitle)!!
        subtitleText = view.findViewById(R.id.gallazaDocSubtitle)!!
        continueButton = view.findViewById(R.id.gallazaBottomButton)
        loadingAnimation = view.findViewById(R.id.gallazaDocLoadingAnimation)
        backButton = view.findViewById(R.id.gallazaDocHeaderBackButton)

        titleText.text = getString(R.string.gallaza_selectWhichDocument)
        subtitleText.text = getString(R.string.gallaza_selectDocUnderStand)

        // The back button gets the arrow icon only when the back action leads back to this screen;
        // otherwise it keeps the icon from the layout.
        if (viewModel.networkResponseHandler.getBackAction() == HandleBackActionFromCameraSessionEnum.NavigateToDocumentSelection) {
            backButton?.setImageResource(R.drawable.ic_arrow_back)
        }


        val layoutManager = LinearLayoutManager(context)
        itemsRecyclerView?.layoutManager = layoutManager
        // No row has been chosen yet, so headerText is null and the ?. calls skip their arguments,
        // including itemContext!!. Only the overlay is hidden and the back button enabled.
        resetLayout()

        viewModel.busyLiveData.observe(
            viewLifecycleOwner,
            Observer<Any?> { value ->
                val items = FlowStep.fromDocumentTypes(value as List<*>?)
                // Restore each item's default selection before rebinding the list
                items?.forEach {
                    it.selected = it.defaultSelected
                }

                if (items != null) {
                    // A new adapter is built for every emission, and this fragment is passed in as
                    // the DocumentRowHost for its rows.
                    val adapter = SectionAdapter(
                        items,
                        this,
                        context,
                        viewModel.settingsV2,
                        1
                    )
                    itemsRecyclerView?.adapter = adapter
                }
            }
        )

        // The server's documents for the chosen country (document/list-v3) arrive on busyLiveData;
        // they are asked for once, when none are held yet.
        if (viewModel.busyLiveData.value == null) {
            viewModel.loadDocumentTypes { }
        }

        infoButton?.let {
            ViewClickBinder.setOnClick(it) {
                // Stores this fragment's tag on the UI holder before posting true through
                // postFaceReady.
                viewModel.uiLiveDataHolder.tag = tag
                viewModel.postFaceReady(true)
            }
        }

        backButton?.let {
            ViewClickBinder.setOnClick(it) {
                viewModel.loggingUseCase.logEvent(
                    GallazaLoggingTypeEnum.DOCUMENTSELECTION.tag,
                    "onBackPressed"
                )
                (activity as GallazaMainActivity).screenState.navigate()
            }
        }

        continueButton?.let {
            ViewClickBinder.setOnClick(it) {
                onContinuePressed()
            }
        }

        updateFreemiumLogo(viewModel.flowSettingsHolder?.partnerInfo, view)

        // The info button is made visible only when the view model needs a language choice;
        // otherwise it keeps its layout visibility.
        if (viewModel.isLanguageSelectionNeeded()) {
            infoButton?.visibility = View.VISIBLE
        }

        // settingsV2 must be set by now, or the !! throws. With NAVIGATE_ON_ITEM_SELECTION the
        // continue button is made INVISIBLE, which keeps its space in the layout.
        if (viewModel.settingsV2!!.gallazaUISettingsV2.gallazaDocumentSelectionType == GallazaDocumentSelectionTypeEnum.NAVIGATE_ON_ITEM_SELECTION) {
            continueButton?.visibility = View.INVISIBLE
        }
    }

    /**
     * Stores the row's step and views so resetLayout can revert them later. It paints the header
     * white in a bold font on the grey background, and fully enables the continue button, which
     * onContinuePressed may have dimmed to alpha 0.4.
     */
    override fun applyColors(
        flowStep: FlowStep?,
        headerText: GallaZaTextView,
        context: Context,
        backgroundView: View
    ) {
        selectedItem = flowStep
        this.itemContext = context
        this.backgroundView = backgroundView
        this.headerText = headerText
        headerText.setTextColor(ContextCompat.getColor(context, R.color.gallaza_white_color))
        headerText.setCustomFont(
            context,
            "hkgrotesk_bold.ttf",
            null
        )
        backgroundView.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.gallaza_adaptive_grey_background_color
            )
        )
        continueButton?.setBackgroundResource(R.drawable.common_continue_dark_button_background)
        continueButton?.setTextColor(ContextCompat.getColor(context, 2131099872))
        continueButton?.isEnabled = true
        continueButton?.isClickable = true
        continueButton?.isFocusable = true
        continueButton?.alpha = 1.0f
    }

    override fun onContinuePressed() {
        loggingUseCase?.logEvent(
            GallazaLoggingTypeEnum.DOCUMENTSELECTION.tag,
            "continueButtonPressed"
        )
        // Back and continue are locked and continue is dimmed, so a second tap cannot send the
        // choice twice. resetLayout later re-enables only the back button.
        backButton?.isClickable = false
        backButton?.isFocusable = false
        continueButton?.isClickable = false
        continueButton?.isFocusable = false
        continueButton?.isEnabled = false
        continueButton?.alpha = 0.4f

        loadingAnimation?.visibility = View.VISIBLE
        contentLayout?.visibility = View.VISIBLE

        // At run time only the SessionState class is checked; its view model type argument is not.
        val sessionState = (activity as GallazaMainActivity).uiStateLazy.value as SessionState<GallazaViewModel>

        val flowStep = selectedItem

        // flowSettingsHolder must be non-null. With useZoomIdCheck the choice is sent at once;
        // otherwise it is posted to the main thread 300 ms later, after the overlay has been
        // shown.
        if (sessionState.viewModel.flowSettingsHolder!!.partnerInfo.useZoomIdCheck) {
            sessionState.viewModel.selectDocumentType(flowStep)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                sessionState.viewModel.selectDocumentType(flowStep)
            }, 300)
        }
    }

    /**
     * Reverses applyColors for the stored row: the header gets the regular font and the background
     * gets the gradient, and the overlay is hidden. The continue button's state is left as it is.
     */
    override fun resetLayout(){
        contentLayout?.visibility = View.GONE
        backButton?.isClickable = true
        backButton?.isFocusable = true
        headerText?.setTextColor(ContextCompat.getColor(itemContext!!, 2131099881))
        headerText?.setCustomFont(
            itemContext,
            "hkgrotesk_regular.ttf",
            null
        )
        backgroundView?.setBackgroundResource(R.drawable.gradient_background)
    }
}
