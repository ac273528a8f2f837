package com.gallaza.gallazaSdk.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.view.View;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.ui.ShadowImageCapture;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.response.AutoIdentificationStatus;
import com.gallaza.gallazaSdk.api.response.GallazaIdentificationResult;
import com.gallaza.gallazaSdk.api.ui.GallazaComposableViews;
import com.gallaza.gallazaSdk.api.ui.GallazaManualReviewingIdentificationResultsStatusWaitingComposeViewData;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.api.ui.IdentificationSuspectedResultsViewComposeViewData;
import com.gallaza.gallazaSdk.api.ui.IdentificationSuspectedResultsViewResources;
import com.gallaza.gallazaSdk.api.ui.ManualReviewingIdentificationResultsStatusWaitingComposeViewResources;
import com.gallaza.gallazaSdk.api.ui.SuspectedResultsButton;
import com.gallaza.gallazaSdk.identificationresults.presentation.state.BackToAccountButtonResources;
import com.gallaza.gallazaSdk.identificationresults.presentation.state.ManualWaitingScreenState;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.flow.DocumentCaptureTest;
import com.gallaza.gallazaSdk.flow.SdkRun;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The identification's end, from the SDK's start: the server holds the steps as taken and
 * processed (processingStarted, a passport), the verdict is set on the stand-in, and the flow is
 * led to its results screen the way a user can: privacy policy, country, close, leave, then the
 * additional-support screen's continue, which goes on to the results. The results screen polls
 * identification/get/result and acts on the verdict.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsFlowTest {
    private static final String TOKEN = "verdict-token";
    private BackendStandIn backend;
    private BackendStandIn.Session session;
    private GallazaMainActivity sdk;
    private String retake;

    @After
    public void stop() {
        GallazaController.getInstance().gallazaComposableViews = null;
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
    }

    /** Starts the SDK against a server whose identification ends with the verdict, and walks to the results. */
    private void runToResults(String verdict) throws Exception {
        runToResults(verdict, -1);
    }

    /** With a document (its place in the list, or -1 for none picked: the server holds a passport). */
    private void runToResults(String verdict, int document) throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        session = backend.session(TOKEN);
        if (document < 0) {
            session.partnerInfo.put("showDocumentSelection", false);
        }
        session.processingStarted = true;
        if (retake != null) {
            session.retakeSteps.add(retake);
        }
        session.verdict = verdict;
        sdk = SdkRun.start(TOKEN, new GallazaUISettingsV2.GallazaUIBuilderV2()
                .withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build());
        if (document < 0) {
            SdkRun.settle(sdk, 15);
            SdkRun.click(sdk, SdkRun.screen(sdk, "PrivacyPolicyFragment").findViewById(R.id.btn_accept_privacy_policy));
            SdkRun.click(sdk, ((RecyclerView) SdkRun.screen(sdk, "IdentificationSessionInitialFragment").findViewById(R.id.recyclerViewCountries)).getChildAt(0));
            session.documentType = "PASSPORT";
        } else {
            SdkRun.pickDocument(sdk, document);
            // Close on the confirmation goes back to the documents; close there asks whether to leave.
            SdkRun.click(sdk, sdk.findViewById(R.id.gallazaViewBackButtonImageVIew));
        }
        SdkRun.click(sdk, sdk.findViewById(R.id.gallazaViewBackButtonImageVIew));
        SdkRun.click(sdk, ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.Dialog.BUTTON_NEGATIVE));
        SdkRun.click(sdk, SdkRun.screen(sdk, "AdditionalSupportFragment").findViewById(R.id.contact_btn));
        assertTrue(sdk.getSupportFragmentManager().findFragmentByTag("AuthenticationFragment") instanceof app.gallaza.ui2.IdentificationResultsFragment);
    }

    @Test
    public void approvedShowsSuccessAndTheCallerGetsTheResult() throws Exception {
        runToResults("APPROVED");
        SdkRun.settle(sdk, 20);
        assertNotNull(sdk.getSupportFragmentManager().findFragmentByTag("SuccessResultsFragment"));
        assertEquals(getString(R.string.result_title_success), ((android.widget.TextView) SdkRun.screen(sdk, "SuccessResultsFragment").findViewById(R.id.title)).getText().toString());
        assertTrue(sdk.isFinishing());
        assertEquals(GallazaController.GALLAZA_IDENTIFICATION_RESULT_CODE, shadowOf(sdk).getResultCode());
        GallazaIdentificationResult result = shadowOf(sdk).getResultIntent().getParcelableExtra("GALLAZA_IDENTIFICATION_RESULT");
        assertEquals(AutoIdentificationStatus.APPROVED, result.getAutoIdentificationStatus());
    }

    @Test
    public void reviewingShowsTheReviewNoticeAndKeepsTheRunOpen() throws Exception {
        runToResults("REVIEWING");
        SdkRun.settle(sdk, 20);
        androidx.appcompat.app.AlertDialog notice = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(getString(R.string.MOBILE_SDK_identificationReviewingReason),
                ((android.widget.TextView) notice.findViewById(android.R.id.message)).getText().toString());
        notice.getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        SdkRun.settle(sdk, 5);
        assertTrue(!notice.isShowing() && !sdk.isFinishing());
    }

    @Test
    public void aRefusedTokenCancelsAndHandsTheCallerTheResult() throws Exception {
        runToResults(null);
        // While the identification is processed, the server stops honouring the token.
        session.tokenRefused = true;
        SdkRun.settle(sdk, 80);
        assertTrue(session.cancelled);
        assertTrue(sdk.isFinishing());
        assertEquals(GallazaController.GALLAZA_IDENTIFICATION_RESULT_CODE, shadowOf(sdk).getResultCode());
        GallazaIdentificationResult result = shadowOf(sdk).getResultIntent().getParcelableExtra("GALLAZA_IDENTIFICATION_RESULT");
        assertEquals(AutoIdentificationStatus.UNVERIFIED, result.getAutoIdentificationStatus());
    }

    @Test
    public void anUnknownVerdictEndsInTheUnexpectedErrorDialog() throws Exception {
        runToResults("ON_HOLD");
        SdkRun.settle(sdk, 60);
        androidx.appcompat.app.AlertDialog error = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(app.codec.StringResolver.resolve(sdk, "GALLAZA_UNEXPECTED_ERROR"),
                ((android.widget.TextView) error.findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * An ID card; the server denies it and asks for its back again: the results screen (the polling
     * runs from the country pick on) rebuilds the steps to the back and opens its camera. The
     * retaken back's shot is uploaded, which ends the flow's last step: the results screen again,
     * polled at once, and the server's approval goes to the caller.
     */
    @Test
    @Config(shadows = ShadowImageCapture.class, instrumentedPackages = "androidx.camera.core")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void deniedWithARetakeFlagGoesBackToThatStepsCamera() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        app.camera.ui.DocumentCameraTest.addBackCamera();
        System.setProperty(ShadowImageCapture.PICTURES_PROPERTY, DocumentCaptureTest.picture(1000, 700, 0xffcc6633).getPath());
        try {
            retake = "BACK";
            runToResults(null, 0);
            // The verdict comes while the results screen is shown (the poller runs from the country pick on).
            session.verdict = "DENIED";
            SdkRun.settle(sdk, 60);
            // The retake rebuilt the steps to the flagged one, and the flow is back at the document camera.
            model.StepFlow flow = sdk.getMainViewModel().stepsHolder.getFlow();
            assertEquals(1, flow.getSteps().size());
            assertEquals("BACK", flow.getSteps().get(0).stepName());
            // The results screen's RETAKE is the flow's: navigate() opened the camera through the retake event.
            assertTrue(sdk.getMainViewModel().getFlowController().isRetake());
            assertTrue(sdk.getSupportFragmentManager().findFragmentByTag("DocumentsCameraSessionFragment") instanceof app.camera.ui.CameraSessionFragment);
            assertEquals(null, sdk.getSupportFragmentManager().findFragmentByTag("AuthenticationFragment"));
            // The server approves once the back is taken again; the shot is reviewed and uploaded.
            session.verdict = "APPROVED";
            SdkRun.click(sdk, SdkRun.screen(sdk, "DocumentsCameraSessionFragment").findViewById(2131362272));
            SdkRun.click(sdk, SdkRun.screen(sdk, "DOCUMENT_PHOTO_RESULT_FRAGMENT").findViewById(R.id.actionButton));
            assertEquals(700, session.uploads.get("BACK").height);
            SdkRun.settle(sdk, 20);
            assertNotNull(sdk.getSupportFragmentManager().findFragmentByTag("SuccessResultsFragment"));
            assertEquals(GallazaController.GALLAZA_IDENTIFICATION_RESULT_CODE, shadowOf(sdk).getResultCode());
            GallazaIdentificationResult result = shadowOf(sdk).getResultIntent().getParcelableExtra("GALLAZA_IDENTIFICATION_RESULT");
            assertEquals(AutoIdentificationStatus.APPROVED, result.getAutoIdentificationStatus());
        } finally {
            System.clearProperty(ShadowImageCapture.PICTURES_PROPERTY);
            app.camera.ui.DocumentCameraTest.shutDownCameraX();
        }
    }

    /**
     * SUSPECTED: the suspected results screen, whose Compose view draws the caller's composable
     * with the screen's texts; its button ends the run, and the caller gets FAILED, flagged suspected.
     */
    @Test
    public void suspectedShowsItsScreenAndItsButtonEndsTheRun() throws Exception {
        java.util.List<IdentificationSuspectedResultsViewComposeViewData> drawn = new java.util.ArrayList<>();
        GallazaController.getInstance().gallazaComposableViews = new GallazaComposableViews(null,
                (data, composer, changed) -> { drawn.add(data); return kotlin.Unit.INSTANCE; });
        runToResults(null);
        session.verdict = "SUSPECTED";
        SdkRun.settle(sdk, 60);
        ComposeView compose = SdkRun.screen(sdk, "SuspectedResultsFragment").findViewById(R.id.suspectedCompose);
        assertTrue(compose.getHasComposition());
        IdentificationSuspectedResultsViewResources shown = drawn.get(drawn.size() - 1).getResources();
        assertEquals(getString(R.string.sdk_review_unsuccessful_title), shown.getTitle());
        assertEquals(getString(R.string.identification_suspected_results_description), shown.getDescription().getDescription());
        ((SuspectedResultsButton.SuspectedResultsButtonVisible) shown.getButtonResources().getSuspectedResultsButton()).getButtonAction().invoke();
        SdkRun.settle(sdk, 10);
        assertTrue(sdk.isFinishing());
        assertEquals(GallazaController.GALLAZA_IDENTIFICATION_RESULT_CODE, shadowOf(sdk).getResultCode());
        GallazaIdentificationResult result = shadowOf(sdk).getResultIntent().getParcelableExtra("GALLAZA_IDENTIFICATION_RESULT");
        assertEquals(AutoIdentificationStatus.FAILED, result.getAutoIdentificationStatus());
        assertTrue(result.getSuspectedIdentificationStatus().getAutoSuspected());
    }

    /** A verdict that a person reviews: the manual review waiting screen, its composable handed the waiting state. */
    @Test
    public void aManualReviewShowsTheWaitingScreen() throws Exception {
        java.util.List<GallazaManualReviewingIdentificationResultsStatusWaitingComposeViewData> drawn = new java.util.ArrayList<>();
        GallazaController.getInstance().gallazaComposableViews = new GallazaComposableViews(
                (data, composer, changed) -> { drawn.add(data); return kotlin.Unit.INSTANCE; }, null);
        runToResults(null);
        // The verdict comes while the results screen is shown; a person is to review it.
        session.manualReview = true;
        session.verdict = "APPROVED";
        SdkRun.settle(sdk, 60);
        assertTrue(sdk.getSupportFragmentManager().findFragmentByTag("AuthenticationFragment") instanceof app.gallaza.ui2.ManualWaitingFragment);
        ComposeView compose = SdkRun.screen(sdk, "AuthenticationFragment").findViewById(R.id.manualReviewInProgressCompose);
        assertTrue(compose.getHasComposition());
        ManualReviewingIdentificationResultsStatusWaitingComposeViewResources shown = drawn.get(drawn.size() - 1).getResources();
        assertEquals(getString(R.string.sdk_review_waiting_title), shown.getTitle());
        assertEquals(ManualWaitingScreenState.WAITING, shown.getState().getValue());
        assertTrue(!sdk.isFinishing());
        // Back to account leaves the SDK: the caller gets the result as it stands.
        ((BackToAccountButtonResources.Visible) shown.getBackToAccountButtonResources()).getButtonAction().invoke();
        SdkRun.settle(sdk, 10);
        assertTrue(sdk.isFinishing());
        assertEquals(GallazaController.GALLAZA_IDENTIFICATION_RESULT_CODE, shadowOf(sdk).getResultCode());
    }

    /** Without the caller's composable the suspected screen draws its own view, whose button ends the run. */
    @Test
    public void suspectedWithoutTheCallersComposableDrawsItsOwnView() throws Exception {
        runToResults(null);
        session.verdict = "SUSPECTED";
        SdkRun.settle(sdk, 60);
        View screen = SdkRun.screen(sdk, "SuspectedResultsFragment");
        assertNotNull(node(screen, R.id.suspectedCompose, getString(R.string.sdk_review_unsuccessful_title)));
        node(screen, R.id.suspectedCompose, getString(R.string.identification_suspected_results_button)).getConfig()
                .get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        SdkRun.settle(sdk, 10);
        assertTrue(sdk.isFinishing());
    }

    /** The node of the Compose view (merged, so a button holds its label) that shows the text; null when none does. */
    private static SemanticsNode node(View screen, int composeView, String text) {
        java.util.ArrayDeque<SemanticsNode> nodes = new java.util.ArrayDeque<>();
        nodes.add(((RootForTest) ((ComposeView) screen.findViewById(composeView)).getChildAt(0)).getSemanticsOwner().getRootSemanticsNode());
        while (!nodes.isEmpty()) {
            SemanticsNode node = nodes.poll();
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                    && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().contains(text)) {
                return node;
            }
            nodes.addAll(node.getChildren());
        }
        return null;
    }

    /** A manual review whose person gives the verdict while the waiting screen polls; the screen of that verdict follows. */
    private void reviewEndsWith(String manualVerdict) throws Exception {
        runToResults(null);
        session.manualReview = true;
        session.verdict = "APPROVED";
        SdkRun.settle(sdk, 40);
        assertTrue(sdk.getSupportFragmentManager().findFragmentByTag("AuthenticationFragment") instanceof app.gallaza.ui2.ManualWaitingFragment);
        // No composable is registered: the waiting screen draws its own view.
        assertNotNull(node(SdkRun.screen(sdk, "AuthenticationFragment"), R.id.manualReviewInProgressCompose, getString(R.string.sdk_review_waiting_title)));
        session.manualVerdict = manualVerdict;
        SdkRun.settle(sdk, 110);
    }

    @Test
    public void anApprovedReviewOpensTheApprovedScreenAndTheCallerGetsIt() throws Exception {
        reviewEndsWith("APPROVED");
        assertTrue(sdk.getSupportFragmentManager().findFragmentByTag("AuthenticationFragment") instanceof app.gallaza.ui2.ManualApprovedFragment);
        SdkRun.click(sdk, SdkRun.screen(sdk, "AuthenticationFragment").findViewById(R.id.buttonApproved));
        assertTrue(sdk.isFinishing());
        GallazaIdentificationResult result = shadowOf(sdk).getResultIntent().getParcelableExtra("GALLAZA_IDENTIFICATION_RESULT");
        assertEquals(com.gallaza.gallazaSdk.api.response.ManualIdentificationStatus.APPROVED, result.getManualIdentificationStatus());
    }

    @Test
    public void aFailedReviewOpensTheFailedScreen() throws Exception {
        reviewEndsWith("FAILED");
        assertTrue(sdk.getSupportFragmentManager().findFragmentByTag("AuthenticationFragment") instanceof app.gallaza.ui2.ManualFailedFragment);
    }

    private String getString(int id) {
        return sdk.getString(id);
    }
}
