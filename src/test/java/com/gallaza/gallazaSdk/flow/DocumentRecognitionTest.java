package com.gallaza.gallazaSdk.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import app.camera.ui.DocumentCameraTest;
import app.camera.ui.ShadowImageAnalysis;

import backend.BackendStandIn;
import backend.DocumentUploads;

import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import docscanner.DocumentScannerEngine;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Document auto-recognition from the SDK's start, for a partner with auto capture (autoCapture, read as PartnerInfo.smartEngines): the country's answer
 * fetches the engine bundle from the server, the document camera spawns the engine's session, and the
 * camera's analysis frames (ShadowImageAnalysis) go to it. The engine's native libraries are loaded
 * the way Robolectric loads any in the packages it instruments (a no-op).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = ShadowImageAnalysis.class, instrumentedPackages = {"androidx.camera.core", "app.flow", "docscanner",
        "com.gallaza.gallazaSdk.camerasession.documentscamerasession.smartidautocapture.utils"})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentRecognitionTest {
    private BackendStandIn backend;
    private GallazaMainActivity sdk;

    @After
    public void stop() throws Exception {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
        ShadowImageAnalysis.reset();
        DocumentCameraTest.shutDownCameraX();
    }

    /**
     * The passport's camera: the bundle is kept and loaded, the session looks for "ltu.passport.*"; a
     * frame with a document is recognised, cut to the document's corners padded by 50 px, reviewed and
     * on confirm uploaded at that size; the flow goes on to the face step.
     */
    @Test
    public void aRecognisedDocumentIsCutToItsCornersReviewedAndUploaded() throws Exception {
        openPassportCamera();
        assertEquals(List.of("LTU"), backend.session("engine-token").recognitionTemplates);
        assertTrue(new File(sdk.getCacheDir(), "smart_engines.se").isFile());
        assertEquals(Set.of("ltu.passport.*"), DocumentScannerEngine.getRecognitionSession().GetDocumentTypes());

        ShadowImageAnalysis.frame(frame(true));
        SdkRun.settle(sdk, 15);
        View review = SdkRun.screen(sdk, "DOCUMENT_PHOTO_RESULT_FRAGMENT");
        Bitmap shown = ((BitmapDrawable) ((ImageView) review.findViewById(R.id.previewImageView)).getDrawable()).getBitmap();
        // The document spans x 100-539, y 80-399 of the 640x480 frame: 50..589 by 30..449.
        assertEquals("539x419", shown.getWidth() + "x" + shown.getHeight());
        SdkRun.click(sdk, review.findViewById(R.id.actionButton));
        DocumentUploads.Upload front = backend.session("engine-token").uploads.get("FRONT");
        assertEquals("image/jpeg 539x419", front.type + " " + front.width + "x" + front.height);
        assertEquals("FACE", sdk.mainViewModel().stepsHolder.getFlow().capturedStepName());
    }

    /** A frame without a document is no result: the camera stays, and the session goes on looking. */
    @Test
    public void aFrameWithoutADocumentIsNoResult() throws Exception {
        openPassportCamera();
        ShadowImageAnalysis.frame(frame(false));
        SdkRun.settle(sdk, 15);
        assertNull(sdk.getSupportFragmentManager().findFragmentByTag("DOCUMENT_PHOTO_RESULT_FRAGMENT"));
        assertTrue(SdkRun.screen(sdk, "DocumentsCameraSessionFragment").isShown());
        assertTrue(((app.camera.ui.CameraFragment) sdk.getSupportFragmentManager().findFragmentByTag("DocumentsCameraSessionFragment")).documentSession.getEngine().isRunning());
    }

    private void openPassportCamera() throws Exception {
        backend = BackendStandIn.startFor("engine-token");
        backend.session("engine-token").partnerInfo.put("autoCapture", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DocumentCameraTest.addBackCamera();
        sdk = SdkRun.start("engine-token", new GallazaUISettingsV2.GallazaUIBuilderV2().withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build());
        SdkRun.pickDocument(sdk, 1);
        SdkRun.openCamera(sdk);
    }

    /** A 640x480 black frame, with a white document at x 100-539, y 80-399 if asked. */
    private static Bitmap frame(boolean document) {
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        if (document) {
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            new Canvas(frame).drawRect(100, 80, 540, 400, paint);
        }
        return frame;
    }
}
