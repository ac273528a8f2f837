/*
 * Holds the host activity, view model and helpers for the identification flow and picks the next
 * step once partner info arrives. routeAfterPartnerInfo checks in order: a privacy policy the
 * partner wants shown and the user has not accepted raises privacyClicked and stops; otherwise a
 * required questionnaire starts the session, a required provider selection loads providers, and
 * anything else hides the spinner. Both the questionnaire and provider branches need the
 * identification to be manually inactive and neither auto- nor manually suspected.
 */
package app.flow;

import android.os.Handler;
import android.os.Looper;

import app.activity.bridge.BaseActivity;
import config.DeviceConfig;
import app.nfc.NfcService;
import app.gallaza.ui.GallazaViewModel;
import androidx.lifecycle.FragmentScreens;

import com.gallaza.gallazaSdk.CoreSdkInitialization.models.GallazaDeviceTypeEnum;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.Personalisation;
import com.gallaza.gallazaSdk.identificationresults.data.models.InternalGallazaIdentificationResult;
import com.gallaza.gallazaSdk.identificationresults.data.models.InternalManualIdentificationStatus;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coordinator for the identification flow that routes to the next screen
 * after the partner info is known.
 */
public final class FlowCoordinator {
    public final AppCompatActivity host;
    public final GallazaViewModel viewModel;
    public final NfcService navigator;
    /** The host's j0 helper; the steps only check that it is there. */
    public final FragmentScreens store;
    public final IdentificationStatusRouter config;
    public final Handler handler;
    /**
     * Takes the splash and privacy policy off; the splash step runs it at once or, as
     * fragmentCallback, 400 ms later through TaskDispatcher.
     */
    public final SplashRemover splashRemover = new SplashRemover();
    public final SplashRemover fragmentCallback = this.splashRemover;

    public FlowCoordinator(
            BaseActivity host,
            GallazaViewModel session,
            NfcService navigator,
            FragmentScreens lifecycle,
            IdentificationStatusRouter analytics) {
        // Bound to the main looper, so anything posted through this handler runs on the UI thread
        // whatever thread built the coordinator.
        this.handler = new Handler(Looper.getMainLooper());
        this.host = host;
        this.viewModel = session;
        this.navigator = navigator;
        this.store = lifecycle;
        this.config = analytics;
    }

    /**
     * Decides which screen, if any, to render based on the
     * backend's {@link PartnerInfo}: privacy-policy gate, questionnaire,
     * provider-selection, or fall-through.
     */
    public final void routeAfterPartnerInfo(PartnerInfo partnerInfo) {
        GallazaViewModel session = viewModel;
        InternalGallazaIdentificationResult identificationResult =
                session.identificationResults.getIdentificationResult();
        // Stays false unless the privacy branch sets it, so a null partnerInfo or personalisation
        // goes straight to the questionnaire check.
        boolean shouldShowPrivacyPolicy = false;
        Personalisation personalisation;
        if (partnerInfo != null && (personalisation = partnerInfo.getPersonalisation()) != null) {
            boolean shouldShowPrivacyPolicy2 = personalisation.getShowPrivacyPolicy();
            // A policy already accepted in formValueCache is not shown again, even when
            // personalisation still asks for it.
            if (shouldShowPrivacyPolicy2 && !session.formValueCache.privacyPolicyAccepted) {
                int deviceTypeCode = DeviceConfig.deviceTypeCode;
                // The internal privacy view is skipped only when this condition holds and the skip
                // flag is exactly Boolean.TRUE; a null flag counts as not skipping and the policy
                // is shown.
                if (GallazaDeviceTypeEnum.MOBILE_SDK != GallazaDeviceTypeEnum.MOBILE_APP
                        && Intrinsics.areEqual(
                                session.settings
                                        .getGallazaUISettingsV2()
                                        .getSkipInternalPrivacyPolicyView(),
                                Boolean.TRUE)) {
                    shouldShowPrivacyPolicy = false;
                } else {
                    shouldShowPrivacyPolicy = true;
                }
                if (shouldShowPrivacyPolicy) {
                    session.uiLiveDataHolder.privacyClicked.setValue(new BooleanEvent(Boolean.TRUE));
                    return;
                }
            }
        }
        // The questionnaire takes precedence: with both questionnaire and provider selection
        // required on an inactive, unsuspected result, only startSession runs.
        if (partnerInfo != null
                && partnerInfo.isQuestionnaireRequired()
                && (identificationResult.getManualIdentificationStatus()
                        == InternalManualIdentificationStatus.INACTIVE)
                && !identificationResult.getSuspectedIdentificationStatus().getAutoSuspected()
                && !identificationResult.getSuspectedIdentificationStatus().getManualSuspected()) {
            session.startSession(SplashRoute.FIRST);
        } else if (partnerInfo != null
                && partnerInfo.getProviderSelectionRequired()
                && (identificationResult.getManualIdentificationStatus()
                        == InternalManualIdentificationStatus.INACTIVE)
                && !identificationResult.getSuspectedIdentificationStatus().getAutoSuspected()
                && !identificationResult.getSuspectedIdentificationStatus().getManualSuspected()) {
            session.loadProviders();
        } else {
            // A null partnerInfo, or a result that is manually active or suspected, ends here with
            // the spinner hidden and no navigation.
            session.uiLiveDataHolder.spinnerVisible.setValue(new BooleanEvent(Boolean.FALSE));
        }
    }
}
