package com.gallaza.gallazaSdk.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.camera.CameraSessionFragment;
import app.camera.ui.DocumentCameraTest;
import app.camera.ui.ShadowImageAnalysis;
import app.camera.ui.ShadowImageCapture;
import app.camera.ui.ShadowYuvImage;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import com.google.protobuf.ByteString;

import net.talriria.android.idlive.face.iad.camera.controller.IadCameraController;
import net.talriria.idface.dto.pb.VirtualCameraDetection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A partner that asks for the external-capture check: the face step's frames come from the face
 * library's IAD camera, whose ring buffer pairs the newest frame with one a second older; the shutter
 * takes that pair into the encrypted camera-check bundle, which goes up with the face photo and the
 * stand-in opens with its private key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowImageCapture.class, ShadowImageAnalysis.class, ShadowYuvImage.class}, instrumentedPackages = "androidx.camera.core")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExternalCaptureBundleTest {
    private static final String TOKEN = "iad-token";
    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        System.clearProperty(ShadowImageCapture.PICTURES_PROPERTY);
        backend.close();
        ShadowImageAnalysis.reset();
        DocumentCameraTest.shutDownCameraX();
    }

    @Test
    public void theShotsCameraCheckPairReachesTheServerEncrypted() throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        backend.session(TOKEN).partnerInfo.put("checkExternalCapture", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DocumentCameraTest.addBackCamera();
        FaceCaptureTest.addFrontCamera();
        System.setProperty(ShadowImageCapture.PICTURES_PROPERTY, DocumentCaptureTest.picture(1200, 900, 0xff3366cc).getPath());
        GallazaMainActivity sdk = SdkRun.start(TOKEN, new GallazaUISettingsV2.GallazaUIBuilderV2().withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build());
        SdkRun.pickDocument(sdk, 1);
        SdkRun.openCamera(sdk);
        SdkRun.settle(sdk, 20);
        SdkRun.click(sdk, SdkRun.screen(sdk, "DocumentsCameraSessionFragment").findViewById(2131362272));
        SdkRun.click(sdk, SdkRun.screen(sdk, "DOCUMENT_PHOTO_RESULT_FRAGMENT").findViewById(R.id.actionButton));
        SdkRun.settle(sdk, 20);
        CameraSessionFragment camera = (CameraSessionFragment) sdk.getSupportFragmentManager().findFragmentByTag("FACE_CAMERA_SESSION_FRAGMENT");
        IadCameraController controller = (IadCameraController) camera.captureViewModel.cameraController;
        for (int i = 0; i < 50 && controller.getImageAnalyzer() == null; i++) {
            SdkRun.settle(sdk, 1);
        }
        Bitmap frame = FaceCaptureTest.frame(camera, true);
        // Two frames a second apart: the ring buffer holds a pair.
        ShadowImageAnalysis.frame(frame);
        Thread.sleep(1100);
        ShadowImageAnalysis.frame(frame);
        SdkRun.click(sdk, camera.requireView().findViewById(2131362272));
        // The shot is the next frame the analyzer gets.
        ShadowImageAnalysis.frame(frame);
        SdkRun.settle(sdk, 15);
        SdkRun.click(sdk, SdkRun.screen(sdk, "FACE_CAMERA_RESULT_FRAGMENT").findViewById(R.id.solidRoundedButton));
        for (int i = 0; i < 10 && !backend.session(TOKEN).uploads.containsKey("FACE"); i++) {
            SdkRun.settle(sdk, 5);
        }
        // The stand-in opened the bundle sent with the photo: the control photo and the photo, each a frame.
        VirtualCameraDetection.CameraCheck check = backend.session(TOKEN).cameraChecks.get("FACE");
        assertEquals(VirtualCameraDetection.CameraCheck.Platform.ANDROID, check.getPlatform());
        for (ByteString photo : new ByteString[] {check.getControlPhoto(), check.getPhoto()}) {
            Bitmap decoded = BitmapFactory.decodeByteArray(photo.toByteArray(), 0, photo.size());
            assertEquals(frame.getWidth() + "x" + frame.getHeight(), decoded.getWidth() + "x" + decoded.getHeight());
        }
        assertTrue(check.getTimestamp() > 0);
    }
}
