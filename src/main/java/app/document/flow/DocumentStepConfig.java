/*
 * Builds the display state for one capture step of a document flow. buildStepUi takes a step name,
 * an optional document type and a language code. From these it works out the frame aspect ratio,
 * the instruction to offer, a title, header and body text, document-ID labels, camera-frame
 * visibility and three upload flags, and packs them into a DocumentUiState. The step name and
 * document type are stored in fields that getDefaultLabel and isFrameVisible read instead of
 * taking arguments, so buildStepUi writes them before calling either. Step data comes from the
 * flow held by sessionHolder, with partner info and the UI settings as fallbacks.
 * getDocumentTitleRes supplies the second resource ID for most labels.
 */
package app.document.flow;


import survey.view.StepDescription;

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.api.models.DocumentCameraFrameVisibility;
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.presentation.model.GallazaInstructionsType;
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum;
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo;
import com.gallaza.gallazaSdk.idenfycore.presentation.models.InstructionEnum;

import identification.FlowListener;
import identification.CybeDex;

import app.crash.PartnerInfoHolder;

import selection.DocumentStepItem;

import steps.BooleanProperty;
import steps.StepFlow;
import steps.StepItem;
import steps.StepItemMap;
import steps.StepMapEntry;

import uistate.CustomStepLabel;
import uistate.DocumentIdLabel;
import uistate.DocumentUiState;
import uistate.FallbackStepLabel;
import uistate.ResourceDescription;
import uistate.ResourceStepLabel;
import uistate.StepLabel;
import uistate.TextDescription;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.NoWhenBranchMatchedException;

/**
 * The public stepName and documentType fields can be read and written from outside.
 * getDefaultLabel and isFrameVisible use whatever values those fields hold when called, so calling
 * either before any buildStepUi call works on the FRONT and PASSPORT defaults.
 */
public final class DocumentStepConfig {

    /**
     * Read for two things: the instructions type, and the camera-frame visibility rule in
     * isFrameVisible. getGallazaUISettingsV2() is called again on each use rather than kept in a
     * local.
     */
    public final GallazaSettingsV2 settings;
    /**
     * Its value is cast to PartnerInfo and consulted only as a fallback. It decides the
     * instruction dialog when the settings give NONE, and the upload button when the current step
     * is not a StepItemMap.
     */
    public final PartnerInfoHolder partnerHolder;
    /**
     * Whatever its declared type, buildStepUi and isFrameVisible cast it to CybeDex to read
     * flowData, the step flow, and sessionState, which holds the selected country code.
     */
    public final FlowListener sessionHolder;

    // ── Step identity ─────────────────────────────────────────────────────────

    public String stepName = Step.FRONT.toString();
    /**
     * Starts as PASSPORT, with stepName starting as FRONT. buildStepUi overwrites it only when
     * given a non-null type, so a null argument reuses the type from the previous call, or this
     * default on the first call.
     */
    public DocumentTypeEnum documentType = DocumentTypeEnum.PASSPORT;

    // Frame aspect ratios for ID cards and for other documents.
    public final float idCardAspectRatio   = 1.5789474F;
    /**
     * Used for FRONT and BACK of every type except ID_CARD, and for every step name other than
     * FACE. FACE gets -1 instead of either constant.
     */
    public final float defaultAspectRatio  = 1.4367816F;

    /**
     * buildStepUi casts partnerHolder.value to PartnerInfo and sessionHolder to
     * CybeDex, so any other runtime types end in ClassCastException there.
     */
    public DocumentStepConfig(
            GallazaSettingsV2 settings,
            PartnerInfoHolder partnerHolder,
            FlowListener sessionHolder
    ) {
        // No null checks are made here. A null settings or sessionHolder fails in buildStepUi with
        // NullPointerException. A null partnerHolder fails only on the paths that fall back to
        // partner info.
        this.settings      = settings;
        this.partnerHolder = partnerHolder;
        this.sessionHolder = sessionHolder;
    }

    // ── UI state factory ──────────────────────────────────────────────────────

    /**
     * Builds the complete {@link DocumentUiState} for the given step,
     * document type and current app language.
     *
     * @param stepName    The step name string (e.g. "FRONT", "BACK", "FACE").
     * @param docType     The document type the user has selected. May be {@code null} to retain the previously stored value.
     * @param language    The current language code (e.g. "en") for localised labels.
     * @return A fully populated {@link DocumentUiState}.
     */
    public final DocumentUiState buildStepUi(String stepName,DocumentTypeEnum docType,
            String         language
    ) {
        // Written first because getDefaultLabel and isFrameVisible, both called further down, read
        // the field rather than the parameter. A null stepName throws NullPointerException at the
        // first string switch, after the field has already been overwritten.
        this.stepName = stepName;

        // Update stored docType if provided.
        if (docType != null) {
            // The stored type outlives this call. For example, buildStepUi("BACK", null, "en")
            // after a call made with ID_CARD still lays out an ID card, with the ID card aspect
            // ratio and BACK resources.
            this.documentType = docType;
        }

        // ── Content box aspect ratio ──────────────────────────────────────────
        float aspectRatio;
        // Worked cases: ("FRONT", ID_CARD) gives idCardAspectRatio; ("BACK", VISA) gives
        // defaultAspectRatio; ("FACE", any type) gives -1. ("UTILITY_BILL", ID_CARD) gives
        // defaultAspectRatio, because only FRONT and BACK look at the document type.
        switch (this.stepName) {
            case "FACE":
                aspectRatio = -1f;
                break;
            case "FRONT":
            case "BACK":
                // buildStepUi itself never stores a null type, but the field is public. A null
                // written to it from outside would throw NullPointerException at this enum switch.
                switch (this.documentType) {
                    case ID_CARD:
                        aspectRatio = idCardAspectRatio;
                        break;
                    default:
                        aspectRatio = defaultAspectRatio;
                        break;
                }
                break;
            // Covers PASSPORT_COVER, UTILITY_BILL and any custom step name, whatever the document
            // type.
            default:
                aspectRatio = defaultAspectRatio;

        }

        // ── Show instructions action ──────────────────────────────────────────
        GallazaInstructionsType instructionsType =
                (settings.getGallazaUISettingsV2().getGallazaInstructionsType() != GallazaInstructionsType.NONE)
                        ? settings.getGallazaUISettingsV2().getGallazaInstructionsType()
                        : (((PartnerInfo) partnerHolder.value).getShowInstruction()
                        ? GallazaInstructionsType.DIALOG
                        : GallazaInstructionsType.NONE);

        // The instructionsType expression above takes the settings value whenever it is not NONE.
        // Only a NONE setting defers to the partner's showInstruction flag, which can turn the
        // result into DIALOG but never into any other type. With both settings and partner off,
        // the result stays NONE.
        InstructionEnum showInstructions = null;

        // The result depends on both the type and the step. DIALOG gives DOCUMENT_GENERIC for
        // FRONT or BACK, FACE_GENERIC for FACE, and INSTRUCTION_NOT_NEEDED for PASSPORT_COVER,
        // UTILITY_BILL or a custom step. NONE gives INSTRUCTION_NOT_NEEDED for every step.
        switch (instructionsType) {
            case DIALOG:
                switch (this.stepName) {
                    case "FRONT":
                    case "BACK":
                        showInstructions= InstructionEnum.DOCUMENT_GENERIC;
                        break;
                    case "FACE":
                        showInstructions = InstructionEnum.FACE_GENERIC;
                        break;
                    default:
                        showInstructions = InstructionEnum.INSTRUCTION_NOT_NEEDED;
                }
                break;

            case NONE:
                // With NONE the step name is not consulted at all, so even FACE gets
                // INSTRUCTION_NOT_NEEDED.
                showInstructions = InstructionEnum.INSTRUCTION_NOT_NEEDED;
                break;

            // Any instructions type other than DIALOG or NONE stops the build with
            // NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }

        // ── Localised labels ──────────────────────────────────────────────────
        CybeDex flow = (CybeDex) sessionHolder;
        // flowData may be null. Then item below is null and the title comes from getDefaultLabel.
        StepFlow stepItem = flow.flowData;
        StepMapEntry item = stepItem != null ? stepItem.currentStep() : null;

        // Title
        StepLabel title;

        // A custom title is used only when the current step is a StepItemMap with both a name and
        // a description, each found for the active language or for "en". In every other case the
        // title comes from getDefaultLabel: a StepItem, another entry type, a null entry or a
        // missing text. getDefaultLabel can itself throw for a FRONT or BACK type it does not
        // list.
        if (item != null) {
            if (item instanceof StepItem) {
                title = getDefaultLabel();
            } else {
                if (item instanceof StepItemMap) {
                    StepItemMap mapItem = (StepItemMap) item;

                    // Resolve the name for the active language, then fall back to "en".
                    String name = null;
                    // The translations map is read, through unchecked casts, as language code
                    // mapped to a map of field name and text. A wrong value type would surface as
                    // ClassCastException at these casts.
                    Map<String, String> nameByLang = (Map<String, String>) mapItem.translations.get(language);
                    if (nameByLang != null) {
                        name = (String) nameByLang.get("name");
                    }
                    // name is still null here both when there is no map for the language and when
                    // that map lacks "name". Either case retries with "en". Example: language "de"
                    // with only an "en" entry picks the English name.
                    if (name == null) {
                        Map<String, String> enMap = (Map<String, String>) mapItem.translations.get("en");
                        if (enMap != null) {
                            name = (String) enMap.get("name");
                        }
                    }

                    // Resolve the description (same language fallback logic).
                    StepItemMap stepMapItem = null;
                    // The description is read from a second currentStep() call rather than from
                    // mapItem. A description is looked up only if that call also returns a
                    // StepItemMap; otherwise description stays null and the default title is used.
                    StepFlow stepItemOuter = flow.flowData;
                    StepMapEntry uploadedItem = stepItemOuter != null ? stepItemOuter.currentStep() : null;

                    if (uploadedItem != null && !(uploadedItem instanceof StepItem) && uploadedItem instanceof StepItemMap) {
                        stepMapItem = (StepItemMap) uploadedItem;
                    }

                    String description = null;
                    if (stepMapItem != null) {
                        Map<String, String> descByLang = (Map<String, String>) stepMapItem.translations.get(language);
                        if (descByLang != null) {
                            description = (String) descByLang.get("description");
                        }
                        // The name and description fallbacks run independently, so a name found
                        // under the active language can pair with a description found only under
                        // "en".
                        if (description == null) {
                            Map<String, String> enDescMap = (Map<String, String>) stepMapItem.translations.get("en");
                            if (enDescMap != null) {
                                description = (String) enDescMap.get("description");
                            }
                        }
                        description = description != null ? description : null;
                    }

                    // Both parts are required. A step with a translated name but no description in
                    // either language still shows the default label.
                    if (name != null && description != null) {
                        title = new CustomStepLabel(name, description);
                    } else {
                        title = getDefaultLabel();
                    }

                } else {
                    // An entry that is neither StepItem nor StepItemMap also falls back to the
                    // default label here, unlike isFrameVisible, which throws for such an entry.
                    title = getDefaultLabel();
                }
            }
        } else {
            title = getDefaultLabel();
        }

        StepLabel header;

        // Each header pairs a step-and-type specific title resource with the document title from
        // getDocumentTitleRes, and the two lookups are independent. For example, FRONT with VISA
        // gets a VISA-specific title here but the default branch value from getDocumentTitleRes,
        // which lists only four types for FRONT.
        switch (this.stepName) {
            // PASSPORT_COVER ignores the document type. Both of its resources are fixed.
            case "PASSPORT_COVER": {
                int titleRes = 2131952140;
                int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                header = new ResourceStepLabel(titleRes, docTitleRes);
                break;
            }
            case "FRONT":
                // Every document type needs its own case here; a type not listed reaches the
                // default below and throws NoWhenBranchMatchedException.
                switch (this.documentType) {
                    case ID_CARD: {
                        int titleRes = 2131952130;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);

                        break;
                    }
                    // PASSPORT uses the same title value here as in the BACK case below, and
                    // getDocumentTitleRes also returns the same value for PASSPORT on both sides.
                    case PASSPORT: {
                        int titleRes = 2131952143;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case OTHER: {
                        int titleRes = 2131952136;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case DRIVER_LICENSE: {
                        int titleRes = 2131952127;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case RESIDENCE_PERMIT: {
                        int titleRes = 2131952152;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case PROVISIONAL_DRIVER_LICENSE: {
                        int titleRes = 2131952149;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case MILITARY_CARD: {
                        int titleRes = 2131952131;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case NATIONAL_PASSPORT: {
                        int titleRes = 2131952132;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case OLD_ID_CARD: {
                        int titleRes = 2131952133;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case PHOTO_CARD: {
                        int titleRes = 2131952144;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case PROOF_OF_AGE_CARD: {
                        int titleRes = 2131952148;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case TRAVEL_CARD: {
                        int titleRes = 2131952157;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case PAN_CARD: {
                        int titleRes = 2131952137;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case VISA: {
                        int titleRes = 2131952158;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case VOTER_CARD: {
                        int titleRes = 2131952159;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case WORK_PERMIT: {
                        int titleRes = 2131952160;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case DIPLOMATIC_ID: {
                        int titleRes = 2131952124;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case BORDER_CROSSING: {
                        int titleRes = 2131952123;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case AADHAAR: {
                        int titleRes = 2131952120;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case ADDRESS_CARD: {
                        int titleRes = 2131952121;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case ASYLUM: {
                        int titleRes = 2131952122;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case SOCIAL_SECURITY_CARD: {
                        int titleRes = 2131952156;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                break;
            // Mirrors the FRONT switch with BACK-specific values, except PASSPORT and
            // ADDRESS_CARD, which reuse their FRONT title values. An unlisted type throws here
            // just as on FRONT.
            case "BACK":
                switch (this.documentType) {
                    case ID_CARD: {
                        int titleRes = 2131952100;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case PASSPORT: {
                        int titleRes = 2131952143;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case OTHER: {
                        int titleRes = 2131952106;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case DRIVER_LICENSE: {
                        int titleRes = 2131952097;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case RESIDENCE_PERMIT: {
                        int titleRes = 2131952113;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case PROVISIONAL_DRIVER_LICENSE: {
                        int titleRes = 2131952110;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case MILITARY_CARD: {
                        int titleRes = 2131952101;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case NATIONAL_PASSPORT: {
                        int titleRes = 2131952102;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case OLD_ID_CARD: {
                        int titleRes = 2131952103;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case PHOTO_CARD: {
                        int titleRes = 2131952108;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case PROOF_OF_AGE_CARD: {
                        int titleRes = 2131952109;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case TRAVEL_CARD: {
                        int titleRes = 2131952115;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case PAN_CARD: {
                        int titleRes = 2131952107;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case VISA: {
                        int titleRes = 2131952116;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case VOTER_CARD: {
                        int titleRes = 2131952117;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case WORK_PERMIT: {
                        int titleRes = 2131952118;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case DIPLOMATIC_ID: {
                        int titleRes = 2131952094;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case BORDER_CROSSING: {
                        int titleRes = 2131952093;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case AADHAAR: {
                        int titleRes = 2131952091;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    // Same title value as the FRONT ADDRESS_CARD case.
                    case ADDRESS_CARD: {
                        int titleRes = 2131952121;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case ASYLUM: {
                        int titleRes = 2131952092;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    case SOCIAL_SECURITY_CARD: {
                        int titleRes = 2131952114;
                        int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                        header = new ResourceStepLabel(titleRes, docTitleRes);
                        break;
                    }
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                break;
            // The title resource ignores the type, but getDocumentTitleRes is still called. It has
            // no FACE branch, so it returns its final fallback value.
            case "FACE": {
                int titleRes = 2131952218;
                int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                header = new ResourceStepLabel(titleRes, docTitleRes);
                break;
            }
            // Matched by literal string here. The second utility bill step is matched by its JSON
            // name in the default branch below.
            case "UTILITY_BILL": {
                int titleRes = 2131952147;
                int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                header = new ResourceStepLabel(titleRes, docTitleRes);
                break;
            }
            default: {
                // SECOND_UTILITY_BILL is tested in the default branch because a case label must be
                // a compile-time constant, and getJsonName() is a method call.
                if (Objects.equals(this.stepName, Step.SECOND_UTILITY_BILL.getJsonName())) {
                    int titleRes = 2131952155;
                    int docTitleRes = getDocumentTitleRes(this.documentType, this.stepName);
                    header = new ResourceStepLabel(titleRes, docTitleRes);
                } else {
                    // Any other step name becomes display text by replacing every underscore with
                    // a space, for example "EXTRA_PAGE" becomes "EXTRA PAGE". It is paired with a
                    // fixed resource.
                    header = new FallbackStepLabel(this.stepName.replace("_", " "), 2131952135);
                }
            }
        }

        // Description content for the current step.
        StepDescription content;
        // Body text for each step. FRONT and BACK need a case for every document type, or
        // NoWhenBranchMatchedException is thrown.
        switch (this.stepName) {
            // PASSPORT_COVER gets one body text whatever the document type.
            case "PASSPORT_COVER": {
                int contentRes = 2131952447;
                content = new ResourceDescription(contentRes);
                break;
            }
            case "FRONT":
                // This switch is separate from the header switch, so a type must be listed in
                // both. When a DocumentTypeEnum value is added, this switch, the header switch and
                // getDefaultLabel all need a FRONT and a BACK case, or the build throws for that
                // type.
                switch (this.documentType) {
                    case ID_CARD: {
                        int contentRes = 2131952441;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case PASSPORT: {
                        int contentRes = 2131952448;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case DRIVER_LICENSE: {
                        int contentRes = 2131952440;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case RESIDENCE_PERMIT: {
                        int contentRes = 2131952453;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case AADHAAR: {
                        int contentRes = 2131952435;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case ADDRESS_CARD: {
                        int contentRes = 2131952436;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case ASYLUM: {
                        int contentRes = 2131952437;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case BORDER_CROSSING: {
                        int contentRes = 2131952438;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case DIPLOMATIC_ID: {
                        int contentRes = 2131952439;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case MILITARY_CARD: {
                        int contentRes = 2131952442;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case NATIONAL_PASSPORT: {
                        int contentRes = 2131952443;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case OLD_ID_CARD: {
                        int contentRes = 2131952444;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case OTHER: {
                        int contentRes = 2131952445;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case PAN_CARD: {
                        int contentRes = 2131952446;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case PHOTO_CARD: {
                        int contentRes = 2131952449;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case PROOF_OF_AGE_CARD: {
                        int contentRes = 2131952451;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case PROVISIONAL_DRIVER_LICENSE: {
                        int contentRes = 2131952452;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case SOCIAL_SECURITY_CARD: {
                        int contentRes = 2131952455;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case TRAVEL_CARD: {
                        int contentRes = 2131952456;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case VISA: {
                        int contentRes = 2131952457;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case VOTER_CARD: {
                        int contentRes = 2131952458;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case WORK_PERMIT: {
                        int contentRes = 2131952459;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                break;
            case "BACK":
                switch (this.documentType) {
                    case ID_CARD: {
                        int contentRes = 2131952419;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    // PASSPORT shares its body text with FRONT, and ADDRESS_CARD below does the
                    // same.
                    case PASSPORT: {
                        int contentRes = 2131952448;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case DRIVER_LICENSE: {
                        int contentRes = 2131952418;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case RESIDENCE_PERMIT: {
                        int contentRes = 2131952428;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case AADHAAR: {
                        int contentRes = 2131952414;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case ADDRESS_CARD: {
                        int contentRes = 2131952436;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case ASYLUM: {
                        int contentRes = 2131952415;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case BORDER_CROSSING: {
                        int contentRes = 2131952416;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case DIPLOMATIC_ID: {
                        int contentRes = 2131952417;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case MILITARY_CARD: {
                        int contentRes = 2131952420;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case NATIONAL_PASSPORT: {
                        int contentRes = 2131952421;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case OLD_ID_CARD: {
                        int contentRes = 2131952422;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case OTHER: {
                        int contentRes = 2131952423;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case PAN_CARD: {
                        int contentRes = 2131952424;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case PHOTO_CARD: {
                        int contentRes = 2131952425;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case PROOF_OF_AGE_CARD: {
                        int contentRes = 2131952426;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case PROVISIONAL_DRIVER_LICENSE: {
                        int contentRes = 2131952427;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case SOCIAL_SECURITY_CARD: {
                        int contentRes = 2131952429;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case TRAVEL_CARD: {
                        int contentRes = 2131952430;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case VISA: {
                        int contentRes = 2131952431;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case VOTER_CARD: {
                        int contentRes = 2131952432;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    case WORK_PERMIT: {
                        int contentRes = 2131952433;
                        content = new ResourceDescription(contentRes);
                        break;
                    }
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                break;
            // The FACE body text is fixed regardless of the document type.
            case "FACE": {
                int contentRes = 2131952434;
                content = new ResourceDescription(contentRes);
                break;
            }
            case "UTILITY_BILL": {
                int contentRes = 2131952450;
                content = new ResourceDescription(contentRes);
                break;
            }
            default: {
                // Same JSON-name test as for the header, since the step cannot be a constant case
                // label.
                if (Objects.equals(this.stepName, Step.SECOND_UTILITY_BILL.getJsonName())) {
                    int contentRes = 2131952454;
                    content = new ResourceDescription(contentRes);
                } else {
                    // Unknown steps get the same underscore-to-space text as their header, but
                    // here as plain text with no paired resource.
                    content = new TextDescription(this.stepName.replace("_", " "));
                }
            }
        }

        // DOCUMENT ID labels; FRONT and BACK carry a second label.
        DocumentIdLabel documentIdLabel;

        // FRONT and BACK get a pair of resources. Every other step, FACE and PASSPORT_COVER
        // included, gets one resource with null in the second place.
        switch (this.stepName) {
            case "FRONT": {
                Integer labelRes = Integer.valueOf(2131952082);
                documentIdLabel = new DocumentIdLabel(labelRes, Integer.valueOf(2131952085));
                break;
            }

            case "BACK": {
                Integer labelRes = Integer.valueOf(2131952081);
                documentIdLabel = new DocumentIdLabel(labelRes, Integer.valueOf(2131952084));
                break;
            }
            default: {
                Integer labelRes = Integer.valueOf(2131952086);
                documentIdLabel = new DocumentIdLabel(labelRes, null);
            }
        }

        // A negative step index turns every upload option off.
        boolean showUploadButton;
        // Resolution order: a negative stepIndex gives false. A StepItemMap step gives true if
        // canUpload or canUploadPDF is TRUE. Any other entry, a null entry or a null flowData
        // falls back to the partner's getCanUpload(). Example: canUpload absent and canUploadPDF
        // TRUE gives true; both absent gives false, without asking the partner.
        StepFlow flowForUpload = flow.flowData;
        if (flowForUpload != null && flowForUpload.stepIndex < 0) {
            showUploadButton = false;
        } else {
            StepMapEntry itemForUpload = flowForUpload != null ? flowForUpload.currentStep() : null;
            if (itemForUpload instanceof StepItemMap) {
                StepItemMap mapItem = (StepItemMap) itemForUpload;
                Object raw = mapItem.properties.get("canUpload");
                // A property value of any other class counts as absent. A BooleanProperty whose
                // value is null or FALSE counts as false.
                BooleanProperty booleanWrapper = raw instanceof BooleanProperty ? (BooleanProperty) raw : null;
                boolean uploadResult = booleanWrapper != null && Objects.equals(booleanWrapper.value, Boolean.TRUE);

                if (!uploadResult) {
                    Object rawPdf = mapItem.properties.get("canUploadPDF");
                    BooleanProperty pdfWrapper = rawPdf instanceof BooleanProperty ? (BooleanProperty) rawPdf : null;
                    boolean pdfResult = pdfWrapper != null && Objects.equals(pdfWrapper.value, Boolean.TRUE);

                    showUploadButton = pdfResult;
                } else {
                    showUploadButton = true;
                }
            } else {
                // Only reached for non-map steps or a null flow. partnerHolder.value must then be
                // a PartnerInfo.
                showUploadButton = ((PartnerInfo) partnerHolder.value).getCanUpload();
            }
        }

        StepFlow flowForFrame = flow.flowData;
        // Unlike the upload flags, this does not check stepIndex. isFrameVisible decides from the
        // entry type alone and returns false for a null entry.
        boolean frameVisible = isFrameVisible(flowForFrame != null ? flowForFrame.currentStep() : null);

        // Show PDF upload button — read from the step's properties.
        boolean showPdfUploadButton;
        StepFlow flowForPdf = flow.flowData;
        // Same guard and lookup as above, but only on canUploadPDF and with no partner fallback: a
        // non-map step or a null flow gives false. So showUploadButton can be true while both
        // specific flags are false, for example a StepItem step whose partner allows uploads.
        if (flowForPdf != null && flowForPdf.stepIndex < 0) {
            showPdfUploadButton = false;
        } else {
            StepMapEntry itemForPdf = flowForPdf != null ? flowForPdf.currentStep() : null;
            if (itemForPdf instanceof StepItemMap) {
                StepItemMap mapItem = (StepItemMap) itemForPdf;
                Object raw = mapItem.properties.get("canUploadPDF");
                BooleanProperty booleanWrapper = raw instanceof BooleanProperty ? (BooleanProperty) raw : null;
                showPdfUploadButton = booleanWrapper != null && Objects.equals(booleanWrapper.value, Boolean.TRUE);
            } else {
                showPdfUploadButton = false;
            }
        }

        // Show document upload button — read from the step's properties.
        boolean showDocUploadButton;
        StepFlow flowForDocUpload = flow.flowData;
        // Reads only canUpload. When currentStep() returns the same StepItemMap each time,
        // showUploadButton equals showPdfUploadButton or showDocUploadButton.
        if (flowForDocUpload != null && flowForDocUpload.stepIndex < 0) {
            showDocUploadButton = false;
        } else {
            StepMapEntry itemForDocUpload = flowForDocUpload != null ? flowForDocUpload.currentStep() : null;
            if (itemForDocUpload instanceof StepItemMap) {
                StepItemMap mapItem = (StepItemMap) itemForDocUpload;
                Object raw = mapItem.properties.get("canUpload");
                BooleanProperty booleanWrapper = raw instanceof BooleanProperty ? (BooleanProperty) raw : null;
                showDocUploadButton = booleanWrapper != null && Objects.equals(booleanWrapper.value, Boolean.TRUE);
            } else {
                showDocUploadButton = false;
            }
        }

        // Passes the stepName parameter, which equals the field set at the start. The argument
        // order must match DocumentUiState's constructor: five booleans sit next to each other
        // near the end, and a swap among them would still compile.
        return new DocumentUiState(aspectRatio, showInstructions, stepName, title, header, content, documentIdLabel, showUploadButton, frameVisible, showPdfUploadButton, showDocUploadButton);
    }

    /**
     * Decides whether the camera frame is shown for a step entry. Map steps and a null entry never
     * show it; a StepItem follows the UI settings; any other entry type throws NoWhenBranchMatchedException.
     */
    public final boolean isFrameVisible(StepMapEntry entry) {
        // null fails both instanceof tests and reaches the entry == null branch, so a null
        // argument returns false instead of throwing.
        if (entry instanceof StepItemMap) {
            return false;
        } else if (entry instanceof StepItem) {
            DocumentCameraFrameVisibility documentFrameVisibility = settings.getGallazaUISettingsV2()
                    .getDocumentFrameVisibility();

            StepItem stepItem = (StepItem) entry;
            // Utility bill steps, matched by the StepItem's name against both JSON names, hide the
            // frame whatever the settings say. The hide-for-all setting hides it for every
            // StepItem.
            if (Objects.equals(stepItem.name, Step.UTILITY_BILL.getJsonName()) ||
                Objects.equals(stepItem.name, Step.SECOND_UTILITY_BILL.getJsonName()) ||
                    documentFrameVisibility instanceof DocumentCameraFrameVisibility.HiddenForAllCountriesAndDocumentTypes) {
                return false;
            } else if (documentFrameVisibility instanceof DocumentCameraFrameVisibility.HiddenForSpecificCountriesAndDocumentTypes) {
                // The frame is hidden only when the session's country is a key and its list
                // contains the current documentType. Example with map {"AA": [ID_CARD]}: country
                // AA with ID_CARD gives false; AA with PASSPORT gives true; a country that is not
                // a key gives true; a key mapped to a null list gives true.
                Map<String, List<DocumentTypeEnum>> countryDocumentMap = ((DocumentCameraFrameVisibility.HiddenForSpecificCountriesAndDocumentTypes) documentFrameVisibility).getCountryDocumentMap();
                // sessionHolder must be an CybeDex; a null sessionState gives a null
                // country code for the lookup.
                DocumentStepItem item = ((CybeDex) sessionHolder).sessionState;
                // With no sessionState the country is null, so the result depends on whether the
                // map holds a null key.
                String str = item != null ? item.countryCode : null;
                if (countryDocumentMap.containsKey(str)) {
                    Map<String, List<DocumentTypeEnum>> countryDocumentMap2 = ((DocumentCameraFrameVisibility.HiddenForSpecificCountriesAndDocumentTypes) documentFrameVisibility).getCountryDocumentMap();
                    DocumentStepItem item2 = ((CybeDex) sessionHolder).sessionState;
                    // The map and the country are fetched a second time through the same getters
                    // for the actual list lookup.
                    List<DocumentTypeEnum> list = countryDocumentMap2.get(item2 != null ? item2.countryCode : null);
                    if (list == null) {
                        return true;

                    } else if (list.contains(this.documentType)) {
                        return false;
                    }
                }
                // Reached when the country is not a key or its list lacks the document type.
                return true;
            }
            // Any visibility setting other than hide-for-all or hide-for-specific shows the frame
            // for non-utility-bill StepItem steps.
            return true;
        } else if (entry == null) {
            return false;
        } else {
            // A StepMapEntry subtype other than StepItemMap and StepItem throws here, so a new
            // subtype needs its own branch.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the title used when no translated custom title exists. It reads the stepName and
     * documentType fields, so it reflects the last buildStepUi call or the FRONT and PASSPORT
     * defaults. Called directly before any buildStepUi call, it builds the PASSPORT FRONT label.
     */
    public final StepLabel getDefaultLabel() {
        switch (this.stepName) {
            // Each returned label pairs a step-specific resource with getDocumentTitleRes for the
            // same field values.
            case "PASSPORT_COVER": {
                int cmsRes = 2131952068;
                return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
            }
            // Unlike the header switch in buildStepUi, each branch here returns directly, so the
            // FRONT and BACK switches need no break.
            case "FRONT":
                // Every document type on FRONT needs a case; an unlisted one throws
                // NoWhenBranchMatchedException.
                switch (this.documentType) {
                    case ID_CARD: {
                        int cmsRes = 2131952062;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case PASSPORT: {
                        int cmsRes = 2131952069;
                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case DRIVER_LICENSE: {
                        int cmsRes = 2131952061;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case RESIDENCE_PERMIT: {
                        int cmsRes = 2131952074;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case AADHAAR: {
                        int cmsRes = 2131952056;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case ADDRESS_CARD: {
                        int cmsRes = 2131952057;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case ASYLUM: {
                        int cmsRes = 2131952058;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case BORDER_CROSSING: {
                        int cmsRes = 2131952059;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case DIPLOMATIC_ID: {
                        int cmsRes = 2131952060;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case MILITARY_CARD: {
                        int cmsRes = 2131952063;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case NATIONAL_PASSPORT: {
                        int cmsRes = 2131952064;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case OLD_ID_CARD: {
                        int cmsRes = 2131952065;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case OTHER: {
                        int cmsRes = 2131952066;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case PAN_CARD: {
                        int cmsRes = 2131952067;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case PHOTO_CARD: {
                        int cmsRes = 2131952070;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case PROOF_OF_AGE_CARD: {
                        int cmsRes = 2131952072;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case PROVISIONAL_DRIVER_LICENSE: {
                        int cmsRes = 2131952073;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case SOCIAL_SECURITY_CARD: {
                        int cmsRes = 2131952076;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case TRAVEL_CARD: {
                        int cmsRes = 2131952077;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case VISA: {
                        int cmsRes = 2131952078;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case VOTER_CARD: {
                        int cmsRes = 2131952079;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case WORK_PERMIT: {
                        int cmsRes = 2131952080;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case "BACK":
                switch (this.documentType) {
                    case ID_CARD: {
                        int cmsRes = 2131952041;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case PASSPORT: {
                        // PASSPORT reuses its FRONT value here, and ADDRESS_CARD below likewise
                        // reuses its FRONT value.
                        int cmsRes = 2131952069;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case DRIVER_LICENSE: {
                        int cmsRes = 2131952040;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case RESIDENCE_PERMIT: {
                        int cmsRes = 2131952050;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case AADHAAR: {
                        int cmsRes = 2131952036;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case ADDRESS_CARD: {
                        int cmsRes = 2131952057;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case ASYLUM: {
                        int cmsRes = 2131952037;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case BORDER_CROSSING: {
                        int cmsRes = 2131952038;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case DIPLOMATIC_ID: {
                        int cmsRes = 2131952039;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case MILITARY_CARD: {
                        int cmsRes = 2131952042;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case NATIONAL_PASSPORT: {
                        int cmsRes = 2131952043;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case OLD_ID_CARD: {
                        int cmsRes = 2131952044;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case OTHER: {
                        int cmsRes = 2131952045;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case PAN_CARD: {
                        int cmsRes = 2131952046;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case PHOTO_CARD: {
                        int cmsRes = 2131952047;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case PROOF_OF_AGE_CARD: {
                        int cmsRes = 2131952048;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case PROVISIONAL_DRIVER_LICENSE: {
                        int cmsRes = 2131952049;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case SOCIAL_SECURITY_CARD: {
                        int cmsRes = 2131952051;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case TRAVEL_CARD: {
                        int cmsRes = 2131952052;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case VISA: {
                        int cmsRes = 2131952053;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case VOTER_CARD: {
                        int cmsRes = 2131952054;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    case WORK_PERMIT: {
                        int cmsRes = 2131952055;

                        return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                    }
                    // An unlisted document type on BACK throws NoWhenBranchMatchedException as well.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            // FACE ignores the document type, and getDocumentTitleRes returns its final fallback
            // for it.
            case "FACE": {
                int cmsRes = 2131952216;

                return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
            }
            case "UTILITY_BILL": {
                int cmsRes = 2131952071;

                return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
            }
            default:
                // A step equal to SECOND_UTILITY_BILL's JSON name gets its own resource; any other
                // unknown name falls through to the text fallback.
                if (Objects.equals(this.stepName, Step.SECOND_UTILITY_BILL.getJsonName())) {
                    int cmsRes = 2131952075;

                    return new ResourceStepLabel(cmsRes, getDocumentTitleRes(this.documentType, this.stepName));
                }
                // Same underscore-to-space text and fixed resource as the header fallback in
                // buildStepUi.
                return new FallbackStepLabel(this.stepName.replace("_", " "), 2131952135);
        }
    }


    // ── Static helper ──────────────────────────────────────────────────────────

    /**
     * Maps a step name and document type to the string resource ID of the document title.
     *
     * @param stepName The step name string (FRONT, BACK, PASSPORT_COVER, etc.)
     * @param documentType The document type
     * @return The string resource ID for the document title
     */
    public static int getDocumentTitleRes(DocumentTypeEnum documentType, String stepName) {
        // Objects.equals lets a null stepName fall through to the last return instead of throwing.
        // A null documentType still throws NullPointerException in the FRONT or BACK switch.
        if (Objects.equals(stepName, "PASSPORT_COVER")) {
            return 2131952139;
        } else if (Objects.equals(stepName, "FRONT")) {
            // FRONT has specific values for only four types. Every other type, OTHER included,
            // shares the default.
            switch (documentType) {
                case PASSPORT:
                    return 2131952142;
                case DRIVER_LICENSE:
                    return 2131952126;
                case RESIDENCE_PERMIT:
                    return 2131952151;
                case ID_CARD:
                    return 2131952129;
                default:
                    return 2131952135;
            }
        } else if (Objects.equals(stepName, "BACK")) {
            // On BACK, OTHER and every unlisted type return the same value; the explicit OTHER
            // case matches the default.
            switch (documentType) {
                case ID_CARD:
                    return 2131952099;
                case PASSPORT:
                    return 2131952142;
                case DRIVER_LICENSE:
                    return 2131952096;
                case RESIDENCE_PERMIT:
                    return 2131952112;
                case OTHER:
                    return 2131952105;
                default:
                    return 2131952105;
            }
        } else if (Objects.equals(stepName, "UTILITY_BILL")) {
            return 2131952146;
        } else if (Objects.equals(stepName, Step.SECOND_UTILITY_BILL.getJsonName())) {
            return 2131952154;
        }
        // Steps with no branch here, FACE or any custom step, get the same value as FRONT with
        // ID_CARD.
        return 2131952129;
    }
}
