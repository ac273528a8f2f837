/*
 * Shows the document confirmation screen and prepares its data. onCreate takes the shared
 * sdkViewModel and logging handler from the host activity. onViewCreated depends on them: it binds
 * the views, builds a DocumentTypeMap from the current flow step and partner info, turns the
 * document type and steps into a ConfirmationDocumentDataUIViewModel, and sets it on
 * confirmationViewModel.cameraEvent before observing that same event. Back presses reach
 * handleBackPressed through backNavigationHandler, which checks partner state in a fixed order and
 * either signals an earlier screen through sdkViewModel's live data or closes the SDK.
 */
package app.confirmation.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.privacy.FragmentCallback
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.api.models.IssuingCountrySkippedEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.event.HandleBackActionFromCameraSessionEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.features.confirmation.domain.models.BackNavigationFromConfirmationViewEnum
import com.gallaza.gallazaSdk.features.confirmation.ui.uiviewmodel.ConfirmationDocumentDataUIViewModel
import com.gallaza.gallazaSdk.features.confirmation.ui.uiviewmodel.ConfirmationDocumentStepTitleViewModel
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.uicomponents.GallaZaButton
import com.gallaza.gallazaSdk.uicomponents.GallaZaTextView
import dependencies.ConfirmationDependencies
import document.DocumentCountResolver
import documenttype.DocumentTypeMap
import app.flow.BooleanEvent
import gallaza.ui.fragments.FreemiumLogoFragment
import lambdas.FragmentLambda
import observer.ObserverAdapter
import app.gallaza.ui.GallazaViewModel
import steps.LocalizedItem
import steps.StepItem
import ui.ScrollViewAttachListener
import app.dradavan.DradaVan
import androidx.activity.OnBackPressedCallback

/**
 * Exposes scrollChangeListener to satisfy ScrollViewAttachListener.ScrollChangeOwner, and the same
 * instance is registered on the scroll view's ViewTreeObserver in onViewCreated.
 */
class ConfirmationFragment : FreemiumLogoFragment(), ScrollViewAttachListener.ScrollChangeOwner {
    /**
     * The lateinit view fields are assigned only in onViewCreated, so reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var rootLayout: ConstraintLayout
    lateinit var scrollView: ScrollView
    lateinit var helpImage: ImageView
    lateinit var backButton: ImageView
    /**
     * Nullable and set in onCreate; onResume and onDestroy use safe calls, so they log nothing
     * while it is null.
     */
    var loggingHandler: GallazaInternalLoggingHandlerUseCase? = null
    override val scrollChangeListener = ScrollListener(this, 0)
    /**
     * getBackCallback returns this field unchanged, so every call hands out the same callback
     * instance.
     */
    val backNavigationHandler = FragmentCallback(this, 1)
    var dependencies: ConfirmationDependencies? = null
    /**
     * Taken from the host activity in onCreate, so this screen shares it with the rest of the SDK
     * flow instead of owning it.
     */
    lateinit var sdkViewModel: GallazaViewModel
    /**
     * Created in onViewCreated from this fragment's own ViewModelStore, so it outlives a recreated
     * view but not the fragment.
     */
    lateinit var confirmationViewModel: DradaVan
    lateinit var titleText: GallaZaTextView
    lateinit var subtitleText: GallaZaTextView
    lateinit var documentImage: ImageView
    lateinit var descriptionText: GallaZaTextView
    lateinit var continueButton: GallaZaButton
    lateinit var stepsList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException unless the host is GallazaMainActivity. sdkViewModel and
        // loggingHandler are set here because onViewCreated, which runs after onCreate, reads
        // them.
        val mainActivity = activity as GallazaMainActivity
        sdkViewModel = mainActivity.sdkViewModel
        loggingHandler = sdkViewModel.loggingHandler
    }

    /**
     * Inflates with attachToRoot false because the fragment machinery adds the returned view to
     * the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gallaza_confirmation, container, false)
    }

    /**
     * Lifecycle events are logged under the CONFIRMATION tag, here and in onResume.
     */
    override fun onDestroy() {
        super.onDestroy()
        loggingHandler?.logEvent(GallazaLoggingTypeEnum.CONFIRMATION.tag, "onDestroy")
    }

    override fun onResume() {
        super.onResume()
        loggingHandler?.logEvent(GallazaLoggingTypeEnum.CONFIRMATION.tag, "onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The provider is built again on each onViewCreated, but while the fragment's
        // ViewModelStore lives it returns the same DradaVan instance, so state set on it earlier
        // survives view recreation.
        val viewModelProvider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        this.confirmationViewModel = viewModelProvider[DradaVan::class.java]

        // With the !!, a layout that lacks any of these ids fails here with NullPointerException
        // instead of later.
        titleText = view.findViewById(R.id.confirmation_title)!!
        subtitleText = view.findViewById(R.id.confirmation_subtitle)!!
        documentImage = view.findViewById(R.id.gallaza_confirmation_document_icon_image_view)!!
        descriptionText = view.findViewById(R.id.confirmation_description)!!
        val scanningDescriptionText = view.findViewById<GallaZaTextView>(R.id.confirmation_scanning_description)
        continueButton = view.findViewById(R.id.btnContinue)!!
        stepsList = view.findViewById(R.id.gallaza_confirmation_steps_list)!!
        rootLayout = view.findViewById(R.id.confirmation_root_layout)!!
        scrollView = view.findViewById(R.id.confirmation_scroll_root)!!
        helpImage = view.findViewById(R.id.confirmation_iv_help)!!
        backButton = view.findViewById(R.id.confirmation_button_back)!!

        titleText.setText(getString(R.string.ConfirmationView_IdDocumentTitle_Label_Header))

        val backActionProvider = sdkViewModel.networkResponseHandler
        // The umbrella back arrow is used only when the camera session's back action leads to this
        // view; otherwise the layout's own icon stays.
        if (backActionProvider.backAction == HandleBackActionFromCameraSessionEnum.NavigateToConfirmationView) {
            backButton.setImageResource(R.drawable.gallaza_ic_back_arrow_umbrella)
        }

        // If partnerInfo or flowStep is null, the whole block below is skipped: no DocumentTypeMap
        // is stored, no event is set and rootLayout keeps the visibility from the layout.
        val partnerInfo = sdkViewModel.flowSettingsHolder?.partnerInfo
        val flowState = sdkViewModel.currentFlowState
        val flowStep = flowState.flowStep

        if (partnerInfo != null && flowStep != null) {
            val viewModel = confirmationViewModel

            // Build DocumentTypeMap from flow step data
            val locale = this.requireActivity().resources.configuration.locale
            val cameraSessionEvent = viewModel.cameraEvent
            val confirmationDocumentData = viewModel.faceDetectionState
            val steps = flowStep.steps
            val zoomLiveliness = partnerInfo.zoomLiveliness
            val documentTypeInfo = flowStep.documentType
            val documentTypeMap = DocumentTypeMap(steps, documentTypeInfo, zoomLiveliness)
            // Storing the map on faceDetectionState keeps it on the fragment-scoped view model for
            // any code that reads it there.
            confirmationDocumentData.documentTypeMap = documentTypeMap

            val documentEnum = documentTypeMap.documentType.type
            val scanCount = DocumentCountResolver.resolve(documentEnum)

            // Map document type enum to its display string resource
            val documentTypeStringRes = when (documentTypeMap.documentType.type) {
                // The when has no else branch and is used as a value, so a new DocumentTypeEnum
                // constant will not compile until it is mapped here.
                DocumentTypeEnum.ASYLUM -> R.string.GallazaView_DocumentType_Asylum_Card_Label
                DocumentTypeEnum.BORDER_CROSSING -> R.string.GallazaView_DocumentType_BorderCrossing_Card_Label
                DocumentTypeEnum.NATIONAL_PASSPORT -> R.string.GallazaView_DocumentType_NationalPassport_Card_Label
                DocumentTypeEnum.OTHER -> R.string.GallazaView_DocumentType_Other_Card_Label
                DocumentTypeEnum.PASSPORT -> R.string.GallazaView_DocumentType_Passport_Card_Label
                DocumentTypeEnum.PROVISIONAL_DRIVER_LICENSE -> R.string.GallazaView_DocumentType_ProvisionalDriverLicense_Card_Label
                DocumentTypeEnum.RESIDENCE_PERMIT -> R.string.GallazaView_DocumentType_ResidencePermit_Card_Label
                DocumentTypeEnum.VISA -> R.string.GallazaView_DocumentType_Visa_Card_Label
                DocumentTypeEnum.DRIVER_LICENSE -> R.string.GallazaView_DocumentType_DriverLicense_Card_Label
                DocumentTypeEnum.ID_CARD -> R.string.GallazaView_DocumentType_Id_Card_Label
                DocumentTypeEnum.DIPLOMATIC_ID -> R.string.GallazaView_DocumentType_DiplomaticId_Card_Label
                DocumentTypeEnum.MILITARY_CARD -> R.string.GallazaView_DocumentType_MilitaryCard_Card_Label
                DocumentTypeEnum.OLD_ID_CARD -> R.string.GallazaView_DocumentType_OldIdCard_Card_Label
                DocumentTypeEnum.PHOTO_CARD -> R.string.GallazaView_DocumentType_PhotoCard_Card_Label
                DocumentTypeEnum.TRAVEL_CARD -> R.string.GallazaView_DocumentType_TravelCard_Card_Label
                DocumentTypeEnum.PROOF_OF_AGE_CARD -> R.string.GallazaView_DocumentType_ProofOfAgeCard_Card_Label
                DocumentTypeEnum.WORK_PERMIT -> R.string.GallazaView_DocumentType_WorkPermit_Card_Label
                DocumentTypeEnum.VOTER_CARD -> R.string.GallazaView_DocumentType_VoterCard_Card_Label
                DocumentTypeEnum.AADHAAR -> R.string.GallazaView_DocumentType_Aadhaar_Card_Label
                DocumentTypeEnum.PAN_CARD -> R.string.GallazaView_DocumentType_PanCard_Card_Label
                DocumentTypeEnum.SOCIAL_SECURITY_CARD -> R.string.GallazaView_DocumentType_SocialSecurityCard_Card_Label
                DocumentTypeEnum.ADDRESS_CARD -> R.string.GallazaView_DocumentType_AddressCard_Card_Label
            }

            // Build list of step title view models from the configured steps
            val stepTitleModels = ArrayList<ConfirmationDocumentStepTitleViewModel>()
            // Titles are added in the order of documentTypeMap.steps. A step that adds nothing is
            // any step that is neither StepItem nor LocalizedItem, a StepItem with an unmatched
            // name, or a LocalizedItem with no name for the current language, so the list can be
            // shorter than the steps.
            documentTypeMap.steps.forEach { step ->
                when {
                    step is StepItem -> {
                        val stepName = step.name
                        when {
                            stepName == "FRONT" -> 
                                stepTitleModels.add(ConfirmationDocumentStepTitleViewModel.TitleIntProvided(R.string.Result_IdCardFront_Label_Header))
                            stepName == "BACK" -> 
                                stepTitleModels.add(ConfirmationDocumentStepTitleViewModel.TitleIntProvided(R.string.Result_IdCardBack_Label_Header))
                            stepName == "FACE" ->
                                if (documentTypeMap.zoomLiveliness) {
                                    stepTitleModels.add(ConfirmationDocumentStepTitleViewModel.TitleIntProvided(R.string.Result_HeadMovementFront))
                                } else {
                                    stepTitleModels.add(ConfirmationDocumentStepTitleViewModel.TitleIntProvided(R.string.Result_Face_Label_Header))
                                }
                            stepName == "PASSPORT_COVER" -> 
                                stepTitleModels.add(ConfirmationDocumentStepTitleViewModel.TitleIntProvided(R.string.Result_Passport_Label_Header))
                            stepName == "UTILITY_BILL" -> 
                                stepTitleModels.add(ConfirmationDocumentStepTitleViewModel.TitleIntProvided(R.string.Result_Verification_Label_Header))
                            // These two compare against Step jsonName values rather than literals,
                            // so they follow any change to those names.
                            stepName == Step.SECOND_UTILITY_BILL.jsonName -> 
                                stepTitleModels.add(ConfirmationDocumentStepTitleViewModel.TitleIntProvided(R.string.Result_Verification_Label_Header_2))
                            // The NFC title is the fixed text "NFC", not a localized resource.
                            stepName == Step.NFC.jsonName -> 
                                stepTitleModels.add(ConfirmationDocumentStepTitleViewModel.TitleStringProvided("NFC"))
                        }
                    }
                    step is LocalizedItem -> {
                        val translations = step.translations
                        // translations is keyed by the locale's language code, and each entry must
                        // be a map that holds a "name" string. For example, language "de" with
                        // {"de": {"name": "Pass"}} gives "Pass". A missing "de" entry or name
                        // yields null and the step is skipped, while an entry that is not a map
                        // throws ClassCastException.
                        val localizedName = (translations[locale.language] as Map<*, *>?)?.get("name") as String?
                        if (localizedName != null) {
                            stepTitleModels.add(ConfirmationDocumentStepTitleViewModel.TitleStringProvided(localizedName))
                        }
                    }
                }
            }

            // Publish the confirmation document data to the camera session event
            val uiViewModel = ConfirmationDocumentDataUIViewModel(scanCount, documentTypeStringRes, stepTitleModels)
            // cameraSessionEvent is the same confirmationViewModel.cameraEvent observed below, so
            // the value is set before the observer is registered.
            cameraSessionEvent.value = uiViewModel

            // Show the layout only when uploading is allowed
            if (partnerInfo.canUpload) {
                rootLayout.visibility = View.VISIBLE
            } else {
                rootLayout.visibility = View.GONE
            }
        }

        continueButton.setOnClickListener(ConfirmationClickListener(this, 0))
        backButton.setOnClickListener(ConfirmationClickListener(this, 1))
        scrollView.viewTreeObserver.addOnScrollChangedListener(scrollChangeListener)
        scrollView.addOnAttachStateChangeListener(ScrollViewAttachListener(this, 1))

        // Observing with viewLifecycleOwner ties the observer to the view's lifecycle rather than
        // the fragment's, so each recreated view registers its own observer.
        confirmationViewModel.cameraEvent.observe(
            viewLifecycleOwner,
            ObserverAdapter(2, FragmentLambda(this, 29))
        )

        // partnerInfo is read again here, so updateFreemiumLogo runs even when it is null and the
        // block above was skipped.
        val currentPartnerInfo = sdkViewModel.flowSettingsHolder?.partnerInfo
        updateFreemiumLogo(currentPartnerInfo, view)
    }

    override fun getBackCallback(): OnBackPressedCallback {
        return backNavigationHandler
    }

    /**
     * Unlike the lifecycle logs, this logs through sdkViewModel.loggingHandler directly rather
     * than the nullable field.
     */
    fun handleBackPressed() {
        sdkViewModel.loggingHandler.logEvent(
            GallazaLoggingTypeEnum.CONFIRMATION.tag, 
            "onBackPressed"
        )

        val partnerHolder = sdkViewModel.cameraSessionLauncher.partnerHolder
        // Conditions are checked top to bottom and the first match wins. For example, with a
        // document selected and the issuing country not skipped, the target is country selection
        // even if provider selection and a questionnaire are also required. The SDK closes only
        // when nothing above matches.
        val navigationTarget = when {
            !partnerHolder.hasSelectedDocument() -> 
                BackNavigationFromConfirmationViewEnum.NavigateToDocumentSelection
            
            partnerHolder.issuingCountrySkipped() == IssuingCountrySkippedEnum.IssuingCountryNotSkipped -> 
                BackNavigationFromConfirmationViewEnum.NavigateToCountrySelection
            
            partnerHolder.partnerInfo.providerSelectionRequired -> 
                BackNavigationFromConfirmationViewEnum.NavigateToProviderSelection
            
            partnerHolder.partnerInfo.isQuestionnaireRequired -> 
                BackNavigationFromConfirmationViewEnum.NavigateToQuestionnaire
            
            else -> 
                BackNavigationFromConfirmationViewEnum.CloseSDK
        }

        // Country selection only posts busy as true. The document, provider and questionnaire
        // targets each set BooleanEvent(true) on their own live data in uiLiveDataHolder. Any
        // other enum value does nothing.
        when (navigationTarget) {
            BackNavigationFromConfirmationViewEnum.NavigateToCountrySelection -> 
                sdkViewModel.postBusy(true)
            
            BackNavigationFromConfirmationViewEnum.NavigateToDocumentSelection -> {
                sdkViewModel.uiLiveDataHolder.documentSelectionEvents.value = BooleanEvent(true)
            }
            
            // Casting a null activity throws, so this branch needs the fragment to still be
            // attached.
            BackNavigationFromConfirmationViewEnum.CloseSDK -> 
                (this.activity as GallazaMainActivity).closeAction.execute()
            
            BackNavigationFromConfirmationViewEnum.NavigateToProviderSelection -> {
                sdkViewModel.uiLiveDataHolder.providerSelectionEvents.value = BooleanEvent(true)
            }
            
            BackNavigationFromConfirmationViewEnum.NavigateToQuestionnaire -> {
                sdkViewModel.uiLiveDataHolder.questionnaireEvents.value = BooleanEvent(true)
            }
            
            else -> {}
        }
    }

    companion object {
        @JvmStatic
        fun createStyledText(
            colorSpan: ForegroundColorSpan, 
            text: String, 
            bold: Boolean
        ): SpannableString {
            val spannableString = SpannableString(text)
            spannableString.setSpan(colorSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) {
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannableString
        }
    }
}
