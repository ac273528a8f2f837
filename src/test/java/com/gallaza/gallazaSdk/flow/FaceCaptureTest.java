package com.gallaza.gallazaSdk.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import app.camera.CameraSessionFragment;
import app.camera.ui.DocumentCameraTest;
import app.camera.ui.ShadowImageAnalysis;
import app.camera.ui.ShadowImageCapture;

import backend.BackendStandIn;
import backend.DocumentUploads;

import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.response.AutoIdentificationStatus;
import com.gallaza.gallazaSdk.api.response.GallazaIdentificationResult;
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * The face step's selfie camera after the ID card's shots, on the frames the front camera's analysis
 * stream hands the code's FrameAnalyzer: the face detector's stand-in judges each frame, a face in
 * the oval enables the shutter, whose shot (the next frame) goes to the face review and, confirmed,
 * to the server; with every step in, the server's verdict reaches the results screen and the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowImageCapture.class, ShadowImageAnalysis.class}, instrumentedPackages = "androidx.camera.core")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceCaptureTest {
    private static final String TOKEN = "selfie-token";
    private static final int SKIN = 0xffe0ac8c;
    private BackendStandIn backend;
    private GallazaMainActivity sdk;

    @After
    public void stop() throws Exception {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        System.clearProperty(ShadowImageCapture.PICTURES_PROPERTY);
        backend.close();
        ShadowImageAnalysis.reset();
        DocumentCameraTest.shutDownCameraX();
    }

    @Test
    public void aFaceInTheOvalIsShotReviewedAndUploaded() throws Exception {
        CameraSessionFragment camera = openFaceCamera();
        View shutter = camera.requireView().findViewById(2131362272);
        assertFalse(shutter.isEnabled());
        // A face in the oval: the code's verdict enables the shutter.
        Bitmap face = frame(camera, true);
        ShadowImageAnalysis.frame(face);
        SdkRun.settle(sdk, 5);
        assertTrue(shutter.isEnabled());
        assertEquals(sdk.getString(2131952211), camera.hintText.getText().toString());
        SdkRun.click(sdk, shutter);
        // The shot is the next frame the analyzer gets.
        ShadowImageAnalysis.frame(face);
        SdkRun.settle(sdk, 15);
        // The face review, whose confirm uploads the photo.
        View review = SdkRun.screen(sdk, "FACE_CAMERA_RESULT_FRAGMENT");
        SdkRun.click(sdk, review.findViewById(R.id.solidRoundedButton));
        for (int i = 0; i < 10 && !backend.session(TOKEN).uploads.containsKey("FACE"); i++) {
            SdkRun.settle(sdk, 5);
        }
        // The stand-in holds the shot: the whole frame, as the selfie is kept uncropped.
        DocumentUploads.Upload upload = backend.session(TOKEN).uploads.get("FACE");
        assertEquals("image/jpeg " + face.getWidth() + "x" + face.getHeight(), upload.type + " " + upload.width + "x" + upload.height);
        // Every step is in: the server processes the identification, and the results screen waits for a verdict.
        SdkRun.settle(sdk, 70);
        assertTrue(sdk.getSupportFragmentManager().findFragmentByTag("AuthenticationFragment") instanceof app.gallaza.ui2.IdentificationResultsFragment);
        assertNull(sdk.getSupportFragmentManager().findFragmentByTag("SuccessResultsFragment"));
        // The verdict reaches the results screen at the polling's next ask: the success screen, and the caller's result.
        backend.session(TOKEN).verdict = "APPROVED";
        for (int i = 0; i < 16 && !sdk.isFinishing(); i++) {
            SdkRun.settle(sdk, 5);
        }
        assertTrue(sdk.isFinishing());
        GallazaIdentificationResult result = shadowOf(sdk).getResultIntent().getParcelableExtra("GALLAZA_IDENTIFICATION_RESULT");
        assertEquals(AutoIdentificationStatus.APPROVED, result.getAutoIdentificationStatus());
    }

    @Test
    public void aFrameWithoutAFaceKeepsTheShutterOffAndHints() throws Exception {
        CameraSessionFragment camera = openFaceCamera();
        View shutter = camera.requireView().findViewById(2131362272);
        ShadowImageAnalysis.frame(frame(camera, false));
        SdkRun.settle(sdk, 5);
        // The face detector's stand-in finds no face on the dark frame: the code's hint, the shutter stays off.
        assertFalse(shutter.isEnabled());
        assertEquals(sdk.getString(2131952209), camera.hintText.getText().toString());
        assertNull(sdk.getSupportFragmentManager().findFragmentByTag("FACE_CAMERA_RESULT_FRAGMENT"));
    }

    /** From the SDK's start through the ID card's two shots and their confirmed reviews to the face step's camera. */
    private CameraSessionFragment openFaceCamera() throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        backend.session(TOKEN).partnerInfo.put("shouldDetectFace", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DocumentCameraTest.addBackCamera();
        addFrontCamera();
        System.setProperty(ShadowImageCapture.PICTURES_PROPERTY, DocumentCaptureTest.picture(1200, 900, 0xff3366cc).getPath());
        sdk = SdkRun.start(TOKEN, new GallazaUISettingsV2.GallazaUIBuilderV2().withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build());
        SdkRun.pickDocument(sdk, 0);
        SdkRun.openCamera(sdk);
        SdkRun.settle(sdk, 20);
        for (int side = 0; side < 2; side++) {
            SdkRun.click(sdk, SdkRun.screen(sdk, "DocumentsCameraSessionFragment").findViewById(2131362272));
            SdkRun.click(sdk, SdkRun.screen(sdk, "DOCUMENT_PHOTO_RESULT_FRAGMENT").findViewById(R.id.actionButton));
        }
        SdkRun.settle(sdk, 20);
        return (CameraSessionFragment) sdk.getSupportFragmentManager().findFragmentByTag("FACE_CAMERA_SESSION_FRAGMENT");
    }

    /**
     * A frame at the preview's size: a dark background and, with a face, a skin-toned oval that fills
     * nine tenths of the screen's oval.
     */
    public static Bitmap frame(CameraSessionFragment camera, boolean face) {
        Size size = camera.previewSize;
        Bitmap bitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff203040);
        if (face) {
            View oval = camera.getImageView();
            float insetX = oval.getWidth() * 0.05f;
            float insetY = oval.getHeight() * 0.05f;
            Paint paint = new Paint();
            paint.setColor(SKIN);
            new Canvas(bitmap).drawOval(new RectF(oval.getLeft() + insetX, oval.getTop() + insetY, oval.getRight() - insetX, oval.getBottom() - insetY), paint);
        }
        return bitmap;
    }

    /** The device's front camera, beside the back one, as Robolectric's camera manager gives it to CameraX. */
    public static void addFrontCamera() {
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(front).set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        shadowOf(front).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        for (int format : new int[] {0x21, 0x22, 0x23}) {
            sizes.addOutputSize(format, new Size(1280, 960)).addOutputSize(format, new Size(640, 480)).addOutputSize(format, new Size(320, 240));
        }
        shadowOf(front).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", front);
    }
}
