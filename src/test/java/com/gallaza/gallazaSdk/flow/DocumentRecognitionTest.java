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

import app.camera.ui.DocumentCameraTest;
import app.camera.ui.ShadowImageAnalysis;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import docscanner.DocumentScannerEngine;

import java.io.File;
import java.util.List;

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
     * The passport's camera: the bundle is kept and loaded, and the camera asks the engine for a session on
     * "ltu.passport.*" with the native key, which is null here: the engine refuses it, so a frame with a
     * document goes to no recognition and the camera stays for a manual shot.
     */
    @Test
    public void theBundleIsLoadedButTheEngineRefusesASessionWithoutItsKey() throws Exception {
        openPassportCamera();
        assertEquals(List.of("LTU"), backend.session("engine-token").recognitionTemplates);
        assertTrue(new File(sdk.getCacheDir(), "smart_engines.se").isFile());
        assertTrue(((app.camera.ui.CameraFragment) sdk.getSupportFragmentManager().findFragmentByTag("DocumentsCameraSessionFragment")).documentSession.getEngine().isInitialized());
        assertNull(DocumentScannerEngine.getRecognitionSession());

        ShadowImageAnalysis.frame(frame());
        SdkRun.settle(sdk, 15);
        assertNull(sdk.getSupportFragmentManager().findFragmentByTag("DOCUMENT_PHOTO_RESULT_FRAGMENT"));
        assertTrue(SdkRun.screen(sdk, "DocumentsCameraSessionFragment").isShown());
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

    /** A 640x480 black frame with a white document at x 100-539, y 80-399. */
    private static Bitmap frame() {
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        new Canvas(frame).drawRect(100, 80, 540, 400, paint);
        return frame;
    }
}
