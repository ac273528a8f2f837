package com.gallaza.gallazaSdk.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import app.camera.ui.DocumentCameraTest;
import app.camera.ui.ShadowImageCapture;
import backend.BackendStandIn;
import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;
import document.fetch.DocumentFlow;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The document data the server read (document/get-v2), polled after an uploaded photo. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowImageCapture.class, instrumentedPackages = "androidx.camera.core")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentDataPollingTest {
    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        System.clearProperty(ShadowImageCapture.PICTURES_PROPERTY);
        backend.close();
        DocumentCameraTest.shutDownCameraX();
    }

    /**
     * An identification whose front the server read before (an earlier upload): the session's start
     * reads it; the passport's new front, shot and confirmed, is read by the server only on the
     * fourth poll, and the flow polls until then and keeps the new text.
     */
    @Test
    public void afterAnUploadTheServerIsPolledUntilItsReadChanges() throws Exception {
        backend = BackendStandIn.startFor("reads-token");
        // Posted before the SDK starts, so the start's single poll already reads this 200x100
        // picture, as the assertions below check.
        upload("FRONT", DocumentCaptureTest.picture(200, 100, 0xff999999));
        // A single path: the shutter returns this 1200x900 picture for the one side shot.
        System.setProperty(ShadowImageCapture.PICTURES_PROPERTY, DocumentCaptureTest.picture(1200, 900, 0xff3366cc).getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DocumentCameraTest.addBackCamera();
        GallazaMainActivity sdk = SdkRun.start("reads-token", new GallazaUISettingsV2.GallazaUIBuilderV2()
                .withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build());
        SdkRun.pickDocument(sdk, 1);
        DocumentFlow flow = sdk.mainViewModel().documentFlow;
        BackendStandIn.Session session = backend.session("reads-token");
        // The text is passed as the failure message, so a mismatch shows what the flow actually
        // kept.
        assertTrue(flow.getState().getLastText(), flow.getState().getLastText().endsWith("200x100"));
        assertEquals(1, session.documentPolls.get());

        session.readingPolls = 3;
        SdkRun.openCamera(sdk);
        SdkRun.click(sdk, SdkRun.screen(sdk, "DocumentsCameraSessionFragment").findViewById(2131362272));
        SdkRun.click(sdk, SdkRun.screen(sdk, "DOCUMENT_PHOTO_RESULT_FRAGMENT").findViewById(R.id.actionButton));
        // The longer settle leaves room for the four polls after the confirm.
        SdkRun.settle(sdk, 60);
        // The byte count is taken from the stored upload, so the expected text does not depend on
        // how large the JPEG encoder made the file.
        assertTrue(flow.getState().getLastText(), flow.getState().getLastText().endsWith("image/jpeg, "
                + session.uploads.get("FRONT").bytes.length + " bytes, 1200x900"));
        // After the read changed, the flow's attempt count is back at zero.
        assertEquals(0, flow.getState().getAttempts());
        assertEquals(1 + 4, session.documentPolls.get());
    }

    /** An upload made before the run, as an earlier attempt made it. */
    private void upload(String step, File picture) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getBaseUrl() + "storage/store/upload-v3").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // The token and step name tie this upload to the session and side that the SDK reads
        // later. The image is the file's raw bytes in Base64.
        String body = "{\"authToken\":\"reads-token\",\"step\":\"" + step + "\",\"image\":\""
                + Base64.getEncoder().encodeToString(Files.readAllBytes(picture.toPath())) + "\"}";
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // A refused seed fails here, not later as a wrong text in the 200x100 check.
        assertEquals(200, connection.getResponseCode());
    }
}
