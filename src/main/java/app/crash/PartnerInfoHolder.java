package app.crash;

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.api.models.IssuingCountrySkippedEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo;
import com.gallaza.gallazaSdk.liveness.idcheck.presentation.models.ZoomIdCheckInitializationParentVC;
import com.gallaza.gallazaSdk.navigation.domain.models.GallazaFlowType;
import com.gallaza.gallazaSdk.navigation.domain.models.NFCOptionalFlowType;

import java.util.List;

/**
 * The partner's configuration for the running session, shared by the view model, the flow
 * helpers and the screens: the partner info from the backend, the host's UI settings, the
 * documents (steps) and providers on offer, and the NFC and ID-check state the flow moves through.
 * The partner info is read under several names (partnerInfo, value, b); setPartnerInfo sets them
 * all, so they always hold the same object.
 */
public final class PartnerInfoHolder {
    public PartnerInfo partnerInfo;
    public PartnerInfo value;
    public PartnerInfo b;

    /** The settings the host started the SDK with. */
    public GallazaSettingsV2 settings;

    /** The host's UI settings; its additional-support flag overrides isSupportDisabled(). */
    public GallazaUISettingsV2 uiSettings;

    /** The document types on offer; the first is taken when document selection is skipped. */
    public List steps;
    /** The issuing country's entries: no preset ({@code ListMatchPredicate.INSTANCE}) until the partner sets one. */
    public List items = new java.util.ArrayList(java.util.Collections.singletonList(app.flow.ListMatchPredicate.INSTANCE));
    /** The providers of the preset country (also read as countries); the first one decides. */
    public List providers;
    public List countries;
    /** The flows left after the NFC filter. */
    public List flowList;

    /** A regular pass or a retake; the results screen switches it to RETAKE. */
    public GallazaFlowType flowType = GallazaFlowType.REGULAR;

    /** Where the NFC part of the flow stands; a retake can turn it off or to the trusted service. */
    public NFCOptionalFlowType nfcFlowType;
    /** The screen the ID check was started from. */
    public ZoomIdCheckInitializationParentVC initializationParent;

    public void setPartnerInfo(PartnerInfo partnerInfo) {
        this.partnerInfo = partnerInfo;
        this.value = partnerInfo;
        this.b = partnerInfo;
    }

    public void setProviders(List providers) {
        this.providers = providers;
        this.countries = providers;
    }

    /**
     * The countries the partner info's load offers. A single one is the issuing country the partner
     * preset for the token (the predefined-country screen shows it): the preset lists hold it as a
     * {@code ProviderOption}; more than one is no preset ({@code ListMatchPredicate.INSTANCE}), the user picks.
     */
    public void setCountries(List countryItems) {
        List preset = new java.util.ArrayList(java.util.Collections.singletonList(countryItems != null && countryItems.size() == 1
                ? new app.flow.ProviderOption(countryItems.get(0)) : app.flow.ListMatchPredicate.INSTANCE));
        this.items = preset;
        setProviders(preset);
    }

    /** Skipped when the partner has preset the issuing country. */
    public IssuingCountrySkippedEnum getIssuingCountrySkipped() {
        return partnerInfo != null && partnerInfo.getSkipCountrySelection()
                ? IssuingCountrySkippedEnum.IssuingCountrySkipped
                : IssuingCountrySkippedEnum.IssuingCountryNotSkipped;
    }

    public IssuingCountrySkippedEnum issuingCountrySkipped() {
        return getIssuingCountrySkipped();
    }

    /** The partner has preset the document, so the document selection screen is not shown. */
    public boolean hasSelectedDocument() {
        return partnerInfo != null && !partnerInfo.isShowDocumentSelection();
    }

    /** Country selection is on: the partner has not preset the issuing country. */
    public boolean isIssuingCountryEnabled() {
        return partnerInfo != null && !partnerInfo.getSkipCountrySelection();
    }

    /** The host started a face authentication (it gave a face-auth token), not an identification. */
    public boolean isFaceAuthFlow() {
        return settings != null && settings.getFaceAuthenticationInitialization().isFaceAuthentication();
    }

    /** Ready to go straight to the first document: the partner skips document selection. */
    public boolean isReady() {
        return partnerInfo != null && partnerInfo.getSkipDocumentSelection();
    }

    /** Support is off when the partner does not show its support e-mail. */
    public boolean isSupportDisabled() {
        return partnerInfo == null || !partnerInfo.getPersonalisation().getShowSupportEmail();
    }

    /** Results go out at once when the host asked for an immediate redirect. */
    public boolean shouldDeliverImmediately() {
        return settings != null && settings.getFaceAuthenticationInitialization().getWithImmediateRedirect();
    }

    /** Whether the step (or document type) is among the steps on offer. */
    public boolean containsStep(Object step) {
        return steps != null && steps.contains(step);
    }

    public boolean isSupported(Object documentType) {
        return containsStep(documentType);
    }

    /** The partner info, as the step tracker reads it. */
    public PartnerInfo getInfo() {
        return partnerInfo;
    }

    /**
     * Whether the document camera asks for tilted shots of this document type: the partner has
     * angle detection models and a document type is chosen.
     */
    public boolean isAngleDetectionEnabled(Object documentType) {
        return documentType != null && partnerInfo != null && !partnerInfo.getJalnoTixModels().isEmpty();
    }

    /** The NFC part's state under the NFC screen's name (nfcFlowType). */
    public NFCOptionalFlowType getNfcOptionalFlowType() {
        return nfcFlowType;
    }

    public void setNfcOptionalFlowType(NFCOptionalFlowType nfcOptionalFlowType) {
        this.nfcFlowType = nfcOptionalFlowType;
    }

    /** Set once the flow has been started from these settings. */
    public boolean started;

    public boolean isStarted() {
        return started;
    }

    /** Whether the camera takes the guided (tilted shots) path for this document type. */
    public boolean check(Object documentType) {
        return isAngleDetectionEnabled(documentType);
    }

    /** The face scan of a retake is skipped when the partner does not use Zoom liveness. */
    public boolean isLivenessSkipped() {
        return partnerInfo == null || !partnerInfo.getZoomLiveliness();
    }

    /** The capture goes straight to the camera session when no document selection is shown. */
    public boolean isCameraSessionRequired() {
        return hasSelectedDocument();
    }

    /** Whether the capture screens wait for each step's upload (the partner asks to) in this flow state. */
    public boolean isAllowed(Object flowState) {
        return partnerInfo != null && partnerInfo.getWaitForStepUpload();
    }

    /** Whether no steps are on offer. */
    public boolean isEmpty() {
        return steps == null || steps.isEmpty();
    }

    /** Whether the flow reads the document's NFC chip itself; a retake without an NFC retry then drops that step. */
    public boolean isPartnerFlowActive() {
        return nfcFlowType == NFCOptionalFlowType.NFC_READING;
    }
}
