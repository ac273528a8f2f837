package liveness.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import backend.BackendStandIn;

import com.facetec.sdk.FaceTecSessionActivity;
import com.facetec.sdk.FaceTecSessionStatus;
import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.flow.DocumentCaptureTest;
import com.gallaza.gallazaSdk.flow.SdkRun;
import com.gallaza.gallazaSdk.liveness.idcheck.domain.models.LivenessIdCheckStatus;
import com.gallaza.gallazaSdk.liveness.idcheck.presentation.models.ZoomIdCheckInitializationParentVC;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A flow whose partner info asks for the Zoom ID check (useZoomIdCheck): the confirmation's continue starts
 * the ID-check liveness (LivenessSessionProcessor), whose vendor session scans the face, then the ID;
 * the processor uploads the face scan (liveliness/enrollment/v4) and then the ID scan (verify-id/v3).
 */
@RunWith(RobolectricTestRunner.class)
public class IdCheckLivenessTest {
    private static final String TOKEN = "id-check-token";
    private BackendStandIn backend;
    private BackendStandIn.Session session;
    private GallazaMainActivity sdk;

    @After
    public void stop() {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        System.clearProperty(FaceTecSessionActivity.FACE_IMAGE_PROPERTY);
        System.clearProperty(FaceTecSessionActivity.ID_IMAGES_PROPERTY);
        backend.close();
    }

    @Test
    public void theFaceIsEnrolledThenTheIdIsCheckedThroughTheProcessor() throws Exception {
        File front = DocumentCaptureTest.picture(320, 200, 0xff3366cc);
        File back = DocumentCaptureTest.picture(320, 200, 0xff33cc66);
        Activity vendor = runIdCheck(front.getPath() + ":" + back.getPath());
        LivenessSessionProcessor processor = sdk.getIdCheckProcessor();
        assertSame(ZoomIdCheckInitializationParentVC.ConfirmationView, processor.getInitParams());
        // The licence the processor fetched is kept for the next check.
        assertEquals("stand-in-liveness-license", sdk.getIdCheckLicense().getCache().getLicense().getLicense());
        // The face scan was enrolled, then the ID scan went out with the same request id and the session's auth token.
        assertNotNull(session.enrolledFaceScan);
        assertEquals(LivenessIdCheckStatus.FINISHED, processor.getLivenessStatus().getValue());
        Map<String, Object> idCheck = session.livenessUploads.get(session.livenessUploads.size() - 1);
        assertEquals(processor.getRequestId(), idCheck.get("externalDatabaseRefID"));
        assertEquals(TOKEN, idCheck.get("authToken"));
        assertEquals(base64(front), idCheck.get("idScan"));
        assertEquals(base64(back), idCheck.get("idScanBackImage"));
        // The read ID answered, the vendor's session ends completed.
        assertEquals(FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY, endedWith(vendor));
    }

    @Test
    public void anIdScanTheServerCannotReadEndsTheSessionUnsuccessful() throws Exception {
        File notAPicture = File.createTempFile("idscan", ".txt");
        Files.write(notAPicture.toPath(), "no document".getBytes());
        Activity vendor = runIdCheck(notAPicture.getPath());
        // The face was enrolled; the ID scan reached the server, which could not read it: the processor cancels the
        // scan and tells the view model the session ended (no longer launched).
        assertNotNull(session.enrolledFaceScan);
        assertEquals(base64(notAPicture), session.livenessUploads.get(session.livenessUploads.size() - 1).get("idScan"));
        assertEquals(FaceTecSessionStatus.SESSION_UNSUCCESSFUL, endedWith(vendor));
        assertEquals(Boolean.TRUE, sdk.mainViewModel().livenessState.cancelEvents.getValue());
        assertEquals(false, sdk.mainViewModel().livenessState.sessionLaunched);
    }

    /** Started with the Zoom ID check on, the passport picked; the confirmation's continue; the vendor session on the supplied pictures. */
    private Activity runIdCheck(String idImages) throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        session = backend.session(TOKEN);
        System.setProperty(FaceTecSessionActivity.FACE_IMAGE_PROPERTY, DocumentCaptureTest.picture(64, 64, 0xffcc9966).getPath());
        System.setProperty(FaceTecSessionActivity.ID_IMAGES_PROPERTY, idImages);
        sdk = SdkRun.start(TOKEN, new GallazaUISettingsV2.GallazaUIBuilderV2()
                .withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).withAdditionalSupportView(false).build());
        SdkRun.pickDocument(sdk, 1);
        // The partner-info mapper sets useZoomIdCheck false whatever the server sends: the flag is set on the
        // partner info the flow holds, which the confirmation's continue reads.
        sdk.mainViewModel().flowSettingsHolder.value.setUseZoomIdCheck(true);
        SdkRun.click(sdk, SdkRun.screen(sdk, "ConfirmationFragment").findViewById(R.id.btnContinue));
        SdkRun.settle(sdk, 10);
        Activity vendor = Robolectric.buildActivity(FaceTecSessionActivity.class, shadowOf(sdk).getNextStartedActivityForResult().intent).setup().get();
        SdkRun.settle(sdk, 20);
        return vendor;
    }

    private static FaceTecSessionStatus endedWith(Activity vendor) {
        return FaceTecSessionActivity.getSessionResultFromActivityResult(shadowOf(vendor).getResultIntent()).getStatus();
    }

    private static String base64(File file) throws Exception {
        return Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath()));
    }
}
