package com.gallaza.gallazaSdk.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.TextView;

import app.camera.ui.CameraFragment;
import app.camera.ui.DocumentCameraTest;
import app.camera.ui.ShadowImageAnalysis;

import backend.BackendStandIn;

import captureui.CaptureHintsHandler;

import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.camerasession.documentscamerasession.documentangledetection.domain.models.JalnoTixDetectionModelEnum;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import java.util.List;

import jalnotix.JalnoTixDetector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The document camera's tilt check from the SDK's start, on the frames the camera's analysis stream hands it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowImageAnalysis.class, instrumentedPackages = "androidx.camera.core")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentTiltTest {
    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
        ShadowImageAnalysis.reset();
        DocumentCameraTest.shutDownCameraX();
    }

    /**
     * A partner that asks for the document tilted to the top left: the camera opens in angle mode; a
     * straight document's frame is no match (detection goes on, no guide shown), a frame of the
     * document tilted that way is (detection stops, the tilt's hint fades out and the next one is shown).
     */
    @Test
    public void aStraightDocumentIsNoMatchATiltedOneIsDetected() throws Exception {
        backend = BackendStandIn.startFor("tilt-token");
        backend.session("tilt-token").partnerInfo.put("documentRotationOrder", List.of("TOP_LEFT"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DocumentCameraTest.addBackCamera();
        GallazaMainActivity sdk = SdkRun.start("tilt-token", new GallazaUISettingsV2.GallazaUIBuilderV2().withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build());
        SdkRun.pickDocument(sdk, 0);
        SdkRun.openCamera(sdk);
        CameraFragment camera = (CameraFragment) sdk.getSupportFragmentManager().findFragmentByTag("DocumentsCameraSessionFragment");
        CaptureHintsHandler hints = camera.getStatusHolder();
        JalnoTixDetector detector = sdk.mainViewModel().getAngleDetector();
        assertEquals(sdk.getString(2131952026), ((TextView) hints.statusText).getText().toString());
        assertEquals(JalnoTixDetectionModelEnum.TOP_LEFT, detector.currentModel);

        ShadowImageAnalysis.frame(document(new float[] {100, 80, 540, 80, 540, 400, 100, 400}));
        SdkRun.settle(sdk, 15);
        assertTrue(detector.detectionActive.get());
        assertNull(hints.currentModel);

        ShadowImageAnalysis.frame(document(new float[] {160, 80, 520, 120, 470, 400, 100, 440}));
        SdkRun.settle(sdk, 15);
        assertFalse(detector.detectionActive.get());
        assertEquals(JalnoTixDetectionModelEnum.TOP_LEFT, hints.currentModel);
        assertTrue(hints.flag);
    }

    /** A 640x480 frame: a white document with the corners given (top-left, top-right, bottom-right, bottom-left) on black. */
    private static Bitmap document(float[] corners) {
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        Path path = new Path();
        path.moveTo(corners[0], corners[1]);
        for (int i = 2; i < 8; i += 2) {
            path.lineTo(corners[i], corners[i + 1]);
        }
        path.close();
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        new Canvas(frame).drawPath(path, paint);
        return frame;
    }
}
