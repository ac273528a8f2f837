/*
 * Chooses the next screen after an identification, using the result stored in the view model. A
 * suspected result, automatic or manual, posts the suspected event. Otherwise the manual status
 * picks the approved, failed, suspected or waiting event, and an inactive status walks a chain of
 * questionnaire, provider-selection and country-skipping checks. routeCountrySkipping resolves the
 * partner's country-skip setting into a navigation target. It then posts busy, starts a session
 * with a route, or posts an error.
 */
package app.flow;


import kotlin.collections.CollectionsKt;
import app.crash.PartnerInfoHolder;
import app.gallaza.ui.GallazaViewModel;
import app.skipping.CountrySkippingRepository;
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError;
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse;
import com.gallaza.gallazaSdk.api.models.IssuingCountrySkippedEnum;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo;
import com.gallaza.gallazaSdk.identificationresults.data.models.InternalGallazaIdentificationResult;
import com.gallaza.gallazaSdk.identificationresults.data.models.InternalManualIdentificationStatus;
import com.gallaza.gallazaSdk.liveness.idcheck.presentation.models.ZoomIdCheckInitializationParentVC;
import com.gallaza.gallazaSdk.navigation.domain.models.CountrySkippingNavigationEnum;

import java.util.List;
import androidx.fragment.app.FragmentManager;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class IdentificationStatusRouter {
    public final GallazaViewModel viewModel;

    public IdentificationStatusRouter(GallazaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Reads the run's result from the view model's identification results (the status answers
     * saved last).
     */
    public final void routeAfterIdentification(FragmentManager fragmentManager) {
        GallazaViewModel vm1 = this.viewModel;
        // The stored result must be non-null; it and its status objects are read without checks.
        InternalGallazaIdentificationResult result = vm1.identificationResults.getResult();
        boolean autoSuspected = result.getSuspectedIdentificationStatus().getAutoSuspected();
        app.gallaza.ui.GallazaViewState viewState = vm1.uiLiveDataHolder;
        // Either suspected flag skips the status switch and ends at the suspected event at the end
        // of the method.
        if (!autoSuspected) {
            if (!result.getSuspectedIdentificationStatus().getManualSuspected()) {
                InternalManualIdentificationStatus status = result.getManualIdentificationStatus();
                // Switching on a null status throws NullPointerException; a status without a case
                // here throws NoWhenBranchMatchedException.
                switch (status) {
                    case APPROVED:
                        viewState.approvedEvent.setValue(new BooleanEvent(Boolean.TRUE));
                        return;
                    case FAILED:
                        viewState.failedEvent.setValue(new BooleanEvent(Boolean.TRUE));
                        return;
                    case INACTIVE: {
                        // The inactive checks run in order and the first match wins: an
                        // unsubmitted required questionnaire, then required provider selection,
                        // then country skipping. A null settings holder or null partner info skips
                        // that check.
                        PartnerInfoHolder settingsHolder = vm1.flowSettingsHolder;
                        if (settingsHolder != null) {
                            PartnerInfo partnerInfo = (PartnerInfo) settingsHolder.partnerInfo;
                            if (partnerInfo != null && partnerInfo.isQuestionnaireRequired()) {
                                // The questionnaire is shown only while it is not submitted in
                                // this session.
                                if (!vm1.questionnaireHandler.isSubmitted()) {
                                    viewState.questionnaireEvent.setValue(new BooleanEvent(Boolean.TRUE));
                                    return;
                                }
                            }
                        }
                        PartnerInfoHolder settingsHolder2 = vm1.flowSettingsHolder;
                        if (settingsHolder2 != null) {
                            PartnerInfo partnerInfo2 = (PartnerInfo) settingsHolder2.partnerInfo;
                            if (partnerInfo2 != null && partnerInfo2.getProviderSelectionRequired()) {
                                viewState.providerSelectionEvent.setValue(new BooleanEvent(Boolean.TRUE));
                                return;
                            }
                        }
                        routeCountrySkipping();
                        return;
                    }
                    case SUSPECTED:
                        viewState.suspectedEvent.setValue(new BooleanEvent(Boolean.TRUE));
                        return;
                    case WAITING:
                        viewState.waitingEvent.setValue(new BooleanEvent(Boolean.TRUE));
                        return;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        }
        viewState.suspectedEvent.setValue(new BooleanEvent(Boolean.TRUE));
    }

    /**
     * After the privacy policy (and after a provider login): on as after the identification's
     * status. The fragment manager is not needed for routing.
     */
    public final void navigateNext() {
        routeAfterIdentification(null);
    }

    /**
     * Precondition: the view model's mfaRepository must be set, since its holder is read at once;
     * a null repository throws NullPointerException. The first switch only computes a target, and
     * the second applies it.
     */
    public final void routeCountrySkipping() {
        CountrySkippingNavigationEnum navEnum;
        CountrySkippingRepository skippingRepo = this.viewModel.mfaRepository;
        PartnerInfoHolder holder = (skippingRepo == null ? null : skippingRepo).holder;
        IssuingCountrySkippedEnum skipped = holder.getIssuingCountrySkipped();
        // Not skipped always means country selection; any value other than the two handled here
        // throws NoWhenBranchMatchedException.
        switch (skipped) {
            case IssuingCountryNotSkipped:
                navEnum = CountrySkippingNavigationEnum.NavigateToCountrySelection;
                break;
            case IssuingCountrySkipped:
                // An empty provider list gives null, which is not a ProviderOption, so unless it
                // equals PROVIDER_MATCH the method throws NoWhenBranchMatchedException.
                ProviderResult provider = (ProviderResult) CollectionsKt.firstOrNull((List) holder.providers);
                if (Intrinsics.areEqual(provider, ListMatchPredicate.PROVIDER_MATCH)) {
                    navEnum = CountrySkippingNavigationEnum.NavigateToCountrySelection;
                    break;
                } else {
                    if (provider instanceof ProviderOption) {
                        // For a ProviderOption, the partner's document-selection flag decides:
                        // true opens document selection, false goes straight to the camera.
                        navEnum = ((PartnerInfo) holder.partnerInfo).isShowDocumentSelection() ? CountrySkippingNavigationEnum.NavigateToDocumentSelection : CountrySkippingNavigationEnum.NavigateToCameraForAnalyzation;
                        break;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Each target sets the initialization parent before acting: country selection marks
        // CountrySelection and posts busy, while the document and camera targets mark SplashScreen
        // and start a session.
        switch (navEnum) {
            case NavigateToCountrySelection:
                GallazaViewModel vm1 = this.viewModel;
                vm1.flowSettingsHolder.initializationParent = ZoomIdCheckInitializationParentVC.CountrySelection;
                vm1.postBusy(Boolean.TRUE);
                break;
            case NavigateToDocumentSelection:
                GallazaViewModel vm2 = this.viewModel;
                vm2.flowSettingsHolder.initializationParent = ZoomIdCheckInitializationParentVC.SplashScreen;
                vm2.startSession(new DocumentSelectionRoute(vm2.uiLiveDataHolder));
                break;
            case NavigateToCameraForAnalyzation:
                GallazaViewModel vm3 = this.viewModel;
                vm3.flowSettingsHolder.initializationParent = ZoomIdCheckInitializationParentVC.SplashScreen;
                vm3.startSession(SplashRoute.SPLASH);
                // Camera analysis also starts polling for results, after the session has started.
                vm3.pollResults();
                break;
            case CloseSDK:
                // Posts an error with code ISSUING_COUNTRY_SKIP_NOT_AVAILABLE instead of
                // navigating.
                this.viewModel.postError(new GallazaError(new GallazaErrorResponse("ISSUING_COUNTRY_SKIP_NOT_AVAILABLE", "Issuing country selection skip could not enabled, because document selection is not available. Please Contact gallaZa support for enabling document selection")));
                break;
            default:
                break;
        }
    }
}
