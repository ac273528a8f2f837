package app.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.camera.ui.DocumentCameraTest;
import app.camera.ui.ShadowImageCapture;
import app.codec.StringResolver;

import backend.BackendStandIn;

import com.facetec.sdk.FaceTecSessionActivity;
import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.flow.DocumentCaptureTest;
import com.gallaza.gallazaSdk.flow.SdkRun;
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
import javax.imageio.ImageIO;

import app.gallaza.liveness.LivenessStarted;
import livenessstate.LivenessErrorState;
import livenessstate.LivenessSuccessState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A partner whose info asks for liveness: the loaded partner info starts the main flow's liveness
 * (licence, vendor set-up, session token); after the passport's shot is confirmed and uploaded, the
 * flow starts the face step's liveness on the photo review (GallazaLiveDataObserver), which launches
 * the vendor session, whose scan goes through the project's processor to the enrollment upload;
 * the passed check moves the flow on to the results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowImageCapture.class, instrumentedPackages = "androidx.camera.core")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
    public void stop() throws Exception {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        System.clearProperty(FaceTecSessionActivity.FACE_IMAGE_PROPERTY);
        System.clearProperty(ShadowImageCapture.PICTURES_PROPERTY);
        backend.close();
        DocumentCameraTest.shutDownCameraX();
    }

    @Test
    public void theFaceIsEnrolledThroughTheProcessorThenTheResultsFollow() throws Exception {
        File face = File.createTempFile("face", ".jpg");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", face);
        System.setProperty(FaceTecSessionActivity.FACE_IMAGE_PROPERTY, face.getPath());
        startToTheFaceStep();
        CybeDex tracker = (CybeDex) sdk.mainViewModel().uploadCoordinator;
        assertEquals("LIVENESS", tracker.getStepList().get(tracker.getStepList().size() - 1).getName());

        Activity vendor = runSession();
        // The stand-in enrolled the supplied picture, Base64-encoded by the processor.
        assertEquals(Base64.getEncoder().encodeToString(Files.readAllBytes(face.toPath())), session.enrolledFaceScan);
        assertEquals(IdentificationResultsStatus.SUCCESS, ((app.upload.UploadedPhotosPresenter) sdk.mainViewModel()
                .sdkComponents.getUploadService()).resultsStore.getPhotoStates().get("LIVENESS"));
        assertEquals(Boolean.TRUE, tracker.getDocumentsReady().getValue());
        // The answered scan ends the vendor's session completed.
        assertEquals(com.facetec.sdk.FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY,
                FaceTecSessionActivity.getSessionResultFromActivityResult(shadowOf(vendor).getResultIntent()).getStatus());
        // The passed check moves the flow on: the face was the last step, the results screen follows.
        SdkRun.settle(sdk, 10);
        assertTrue(sdk.getSupportFragmentManager().findFragmentByTag("AuthenticationFragment") instanceof app.gallaza.ui2.IdentificationResultsFragment);
        // The passport's shot and the enrolled face are in: the server processes them, and its verdict reaches the
        // results screen at the polling's next ask (every 5 s): the success screen.
        session.verdict = "APPROVED";
        for (int i = 0; i < 16 && sdk.getSupportFragmentManager().findFragmentByTag("SuccessResultsFragment") == null; i++) {
            SdkRun.settle(sdk, 5);
        }
        assertNotNull(sdk.getSupportFragmentManager().findFragmentByTag("SuccessResultsFragment"));
    }

    @Test
    public void facelessSessionsHintThenEndTheFlowWithTheLivenessError() throws Exception {
        List<Object> states = new ArrayList<>();
        startToTheFaceStep();
        for (int attempt = 1; attempt <= 4; attempt++) {
            if (attempt > 1) {
                // The retry: the flow's face-step start posted again to the review hosting it.
                sdk.mainViewModel().getLivenessSessionEvents().setValue(new LivenessStarted());
            }
            // The states the check tells the screen that started it are recorded on their way.
            app.liveness2.LivenessFlowHandler check = sdk.getLivenessHandler().check;
            callbacks.SessionCallback screen = check.getCallback();
            check.setCallback(new callbacks.SessionCallback() {
                @Override
                public void onState(Object state) {
                    states.add(state);
                    screen.onState(state);
                }
            });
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
        session = backend.session(TOKEN);
        session.partnerInfo.put("zoomLiveliness", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DocumentCameraTest.addBackCamera();
        System.setProperty(ShadowImageCapture.PICTURES_PROPERTY, DocumentCaptureTest.picture(1200, 900, 0xff3366cc).getPath());
        sdk = SdkRun.start(TOKEN, new GallazaUISettingsV2.GallazaUIBuilderV2()
                .withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).withAdditionalSupportView(false).build());
        SdkRun.settle(sdk, 15);
        // Licence, the vendor SDK's set-up, then the session token the scan will be bound to.
        assertNotNull(session.livenessSessionToken);
        SdkRun.pickDocument(sdk, 1);
        // The passport's shot, confirmed on its review: the upload's end starts the face step.
        SdkRun.openCamera(sdk);
        // CameraX binds the camera on its own threads: the shutter is pressed once it had the time.
        SdkRun.settle(sdk, 20);
        SdkRun.click(sdk, SdkRun.screen(sdk, "DocumentsCameraSessionFragment").findViewById(2131362272));
        for (int i = 0; i < 20 && sdk.getSupportFragmentManager().findFragmentByTag("DOCUMENT_PHOTO_RESULT_FRAGMENT") == null; i++) {
            SdkRun.settle(sdk, 5);
        }
        SdkRun.click(sdk, SdkRun.screen(sdk, "DOCUMENT_PHOTO_RESULT_FRAGMENT").findViewById(R.id.actionButton));
    }

    /** The vendor session the face step's start launched runs on the supplied picture (or none). */
    private Activity runSession() throws InterruptedException {
        SdkRun.settle(sdk, 2);
        Activity vendor = Robolectric.buildActivity(FaceTecSessionActivity.class, shadowOf(sdk).getNextStartedActivityForResult().intent).setup().get();
        SdkRun.settle(sdk, 10);
        return vendor;
    }
}
