package app.flow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gallaza.gallazaSdk.api.models.IssuingCountrySkippedEnum;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo;
import com.gallaza.gallazaSdk.navigation.domain.models.NavigationFromDocumentSelectionEnum;

import java.util.List;

import coordination.MfaCoordinator;
import app.crash.PartnerInfoHolder;
import app.codec.ListUtils;
import app.gallaza.ui.GallazaViewModel;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles leaving the document selection screen. Which fragments are
 * currently present decides between the fallback controller, the
 * action, doing nothing, or routing by the partner configuration.
 */
public final class DocumentSelectionNavigator {
    public final GallazaViewModel session;
    public final FragmentManager fragmentManager;
    public final ExitDialogController fallback;
    public final Executable action;

    public DocumentSelectionNavigator(
            GallazaViewModel session,
            FragmentManager fragmentManager,
            ExitDialogController fallback,
            Executable action) {
        this.session = session;
        this.fragmentManager = fragmentManager;
        this.fallback = fallback;
        this.action = action;
    }

    /**
     * Checks run in a fixed priority: capture, result and NFC screens first, then splash or
     * suspected results, then the session-start and provider screens, and finally the partner
     * configuration.
     */
    public final void navigate() {
        FragmentManager b1 = fragmentManager;
        Fragment nfcReadingFragment = b1.findFragmentByTag("NFCReadingFragment");
        Fragment captureFragment = b1.findFragmentByTag("DocumentsCameraSessionFragment");
        Fragment splashFragment = b1.findFragmentByTag("SplashScreenFragment");
        Fragment documentPhotoResultFragment = b1.findFragmentByTag("DOCUMENT_PHOTO_RESULT_FRAGMENT");
        Fragment faceCameraResultFragment = b1.findFragmentByTag("FACE_CAMERA_RESULT_FRAGMENT");
        Fragment faceCameraSessionFragment = b1.findFragmentByTag("FACE_CAMERA_SESSION_FRAGMENT");
        Fragment firstFragment = b1.findFragmentByTag("IdentificationSessionInitialFragment");
        Fragment secondFragment = b1.findFragmentByTag("ProviderSelectionFragment");
        Fragment thirdFragment = b1.findFragmentByTag("ProviderLoginFragment");
        Fragment fourthFragment = b1.findFragmentByTag("SuspectedResultsFragment");
        // Any of these screens shows the exit dialog, even when other listed screens are also
        // present.
        if (nfcReadingFragment != null
                || documentPhotoResultFragment != null
                || faceCameraResultFragment != null
                || faceCameraSessionFragment != null
                || captureFragment != null) {
            fallback.showExitDialog();
        } else if (splashFragment != null || fourthFragment != null) {
            // no-op
        } else if (firstFragment != null || secondFragment != null || thirdFragment != null) {
            // Reached only when no capture, result, NFC reading, splash or suspected-results
            // fragment is found.
            action.execute();
        } else {
            MfaCoordinator coordinator = session.mfaCoordinator;
            // Without an MFA coordinator, leaving document selection does nothing.
            if (coordinator == null) {
                return;
            }
            PartnerInfoHolder partnerInfoHolder = coordinator.partnerInfoHolder;
            IssuingCountrySkippedEnum issuingCountrySkippedEnum = partnerInfoHolder.getIssuingCountrySkipped();
            NavigationFromDocumentSelectionEnum navigationFromDocumentSelectionEnum;
            // A null value throws NullPointerException at the switch. Any constant other than the
            // two handled reaches the default throw.
            switch (issuingCountrySkippedEnum) {
                case IssuingCountrySkipped: {
                    // Partner skips country selection.
                    ProviderResult provider = ListUtils.firstOrEmpty((List) partnerInfoHolder.countries);
                    if (Intrinsics.areEqual(provider, ListMatchPredicate.INSTANCE)) {
                        navigationFromDocumentSelectionEnum =
                                NavigationFromDocumentSelectionEnum.NavigateToCountrySelection;
                    } else if (provider instanceof ProviderOption) {
                        PartnerInfo partnerInfo = (PartnerInfo) partnerInfoHolder.partnerInfo;
                        // Provider selection takes precedence over the questionnaire. When neither
                        // is required the result is CloseSDK.
                        navigationFromDocumentSelectionEnum =
                                partnerInfo.getProviderSelectionRequired()
                                        ? NavigationFromDocumentSelectionEnum.NavigateToProviderSelection
                                        : partnerInfo.isQuestionnaireRequired()
                                                ? NavigationFromDocumentSelectionEnum.NavigateToQuestionnaire
                                                : NavigationFromDocumentSelectionEnum.CloseSDK;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    break;
                }
                case IssuingCountryNotSkipped: {
                    // Partner does NOT skip country selection.
                    navigationFromDocumentSelectionEnum =
                            NavigationFromDocumentSelectionEnum.NavigateToCountrySelection;
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // CloseSDK falls to the default branch and runs the same action as the session-start
            // and provider screens.
            switch (navigationFromDocumentSelectionEnum) {
                case NavigateToCountrySelection: {
                    // Country selection required.
                    session.showCountrySelection(Boolean.TRUE);
                    break;
                }
                case NavigateToProviderSelection: {
                    // Provider selection required.
                    BooleanEvent booleanEvent = new BooleanEvent(Boolean.TRUE);
                    session.uiLiveDataHolder.providerSelectionEvent.setValue(booleanEvent);
                    break;
                }
                case NavigateToQuestionnaire: {
                    // Questionnaire required.
                    BooleanEvent booleanEvent = new BooleanEvent(Boolean.TRUE);
                    session.uiLiveDataHolder.questionnaireEvent.setValue(booleanEvent);
                    break;
                }
                default:
                    // CloseSDK.
                    action.execute();
                    break;
            }
        }
    }

    /** Back from a capture screen: the same routing as leaving the document selection. */
    public final void goBack() {
        navigate();
    }
}
