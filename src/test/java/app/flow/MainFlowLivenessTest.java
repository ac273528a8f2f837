package app.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.codec.StringResolver;

import backend.BackendStandIn;

import com.facetec.sdk.FaceTecSessionActivity;
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState.IdentificationResultsStatus;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import identification.CybeDex;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;

import livenessstate.LivenessErrorState;
import livenessstate.LivenessSuccessState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A partner whose info asks for liveness: the loaded partner info starts the main flow's liveness
 * (licence, vendor set-up, session token); after the document pick, the face step's start launches
 * the vendor session, whose scan goes through the project's processor to the enrollment upload.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFlowLivenessTest {
    private static final String TOKEN = "liveness-token";
    private BackendStandIn backend;
    private BackendStandIn.Session session;
    private GallazaMainActivity sdk;

    /** The vendor stand-in counts faceless sessions across runs; each test starts with none. */
    @Before
    public void unlock() throws Exception {
        java.lang.reflect.Field failed = com.facetec.sdk.FaceTecSDK.class.getDeclaredField("failedSessions");
        failed.setAccessible(true);
        failed.setInt(null, 0);
    }

    @After
    public void stop() {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        System.clearProperty(FaceTecSessionActivity.FACE_IMAGE_PROPERTY);
        backend.close();
    }

    @Test
    public void theFaceIsEnrolledThroughTheProcessorAndTheDocumentsAreReady() throws Exception {
        File face = File.createTempFile("face", ".jpg");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", face);
        System.setProperty(FaceTecSessionActivity.FACE_IMAGE_PROPERTY, face.getPath());
        startToTheFaceStep();
        CybeDex tracker = (CybeDex) sdk.mainViewModel().uploadCoordinator;
        assertEquals("LIVENESS", tracker.getStepList().get(tracker.getStepList().size() - 1).getName());
        assertEquals(null, tracker.getDocumentsReady().getValue());

        List<Object> states = new ArrayList<>();
        sdk.getLivenessHandler().start(sdk, states::add);
        Activity vendor = runSession();
        // The stand-in enrolled the supplied picture, Base64-encoded by the processor.
        assertEquals(Base64.getEncoder().encodeToString(Files.readAllBytes(face.toPath())), session.enrolledFaceScan);
        assertEquals(IdentificationResultsStatus.SUCCESS, ((app.upload.UploadedPhotosPresenter) sdk.mainViewModel()
                .sdkComponents.getUploadService()).resultsStore.getPhotoStates().get("LIVENESS"));
        assertEquals(Boolean.TRUE, tracker.getDocumentsReady().getValue());
        // The answered scan ends the vendor's session completed.
        assertEquals(com.facetec.sdk.FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY,
                FaceTecSessionActivity.getSessionResultFromActivityResult(shadowOf(vendor).getResultIntent()).getStatus());
        System.out.println("States: " + states);
    }

    @Test
    public void facelessSessionsHintThenEndTheFlowWithTheLivenessError() throws Exception {
        startToTheFaceStep();
        List<Object> states = new ArrayList<>();
        for (int attempt = 1; attempt <= 4; attempt++) {
            sdk.getLivenessHandler().start(sdk, states::add);
            runSession();
        }
        System.out.println("States: " + states);
        // Sessions 1-3: the processor's retry hint reaches the screen; the fourth: the error state.
        int hints = 0;
        for (Object state : states) {
            hints += state instanceof LivenessSuccessState && ((LivenessSuccessState) state).getValue() == 2131951905 ? 1 : 0;
        }
        assertEquals(3, hints);
        assertTrue(states.get(states.size() - 1) instanceof LivenessErrorState);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(StringResolver.resolve(sdk, "FACE_LIVENESSS_ERROR_IDENTIFIER"),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertNull(session.enrolledFaceScan);
    }

    private void startToTheFaceStep() throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        System.setProperty(ConstsNetworking.BASE_URL_PROPERTY, backend.getBaseUrl());
        session = backend.session(TOKEN);
        session.partnerInfo.put("zoomLiveliness", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GallazaController.getInstance().startIdentification(host, new GallazaSettingsV2.GallazaBuilderV2().withAuthToken(TOKEN)
                .withGallazaUISettingsV2(new GallazaUISettingsV2.GallazaUIBuilderV2()
                        .withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).withAdditionalSupportView(false).build())
                .build());
        sdk = Robolectric.buildActivity(GallazaMainActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        idle(15);
        // Licence, the vendor SDK's set-up, then the session token the scan will be bound to.
        assertNotNull(session.livenessSessionToken);
        click(screen("PrivacyPolicyFragment").findViewById(R.id.btn_accept_privacy_policy));
        click(((RecyclerView) screen("IdentificationSessionInitialFragment").findViewById(R.id.recyclerViewCountries)).getChildAt(0));
        click(((RecyclerView) screen("DocumentSelectionFragment").findViewById(R.id.gallazaDocItems)).getChildAt(1));
        click(screen("DocumentSelectionFragment").findViewById(R.id.gallazaBottomButton));
    }

    /** The vendor session the face step's start launched runs on the supplied picture (or none). */
    private Activity runSession() throws InterruptedException {
        idle(2);
        Activity vendor = Robolectric.buildActivity(FaceTecSessionActivity.class, shadowOf(sdk).getNextStartedActivityForResult().intent).setup().get();
        idle(10);
        return vendor;
    }

    private View screen(String tag) {
        return sdk.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    private static void click(View view) throws InterruptedException {
        view.performClick();
        idle(15);
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}
