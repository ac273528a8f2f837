package com.gallaza.gallazaSdk.faceauthentication.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.camera.ui.DocumentCameraTest;
import app.camera.ui.ShadowImageAnalysis;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.faceauthentication.api.FaceAuthenticationInitialization;
import com.gallaza.gallazaSdk.faceauthentication.api.GallazaFaceAuthUISettings;
import com.gallaza.gallazaSdk.flow.FaceCaptureTest;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import net.talriria.android.idlive.face.camera.detection.controller.BaseFaceDetectionCameraController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The face authentication with a token for face matching, started as its caller starts it: the
 * instructions' continue opens the face camera, whose frames come from the liveness vendor's camera
 * controller (built by the capture view model) on the front camera; the shot is the next frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowImageAnalysis.class, app.camera.ui.ShadowYuvImage.class}, instrumentedPackages = "androidx.camera.core")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceMatchingTest {
    private BackendStandIn backend;
    private FaceAuthenticationActivity sdk;

    @After
    public void stop() throws Exception {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
        ShadowImageAnalysis.reset();
        DocumentCameraTest.shutDownCameraX();
    }

    @Test
    public void theFaceCameraShootsTheVendorCamerasFrame() throws Exception {
        backend = BackendStandIn.startFor("auth-token");
        BackendStandIn.Session server = backend.session("auth-token");
        server.faceAuthToken = "face-token";
        server.faceAuthMethod = "FACE_MATCHING";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FaceCaptureTest.addFrontCamera();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GallazaSettingsV2 settings = new GallazaSettingsV2.GallazaBuilderV2().withAuthToken("auth-token").build();
        settings.setFaceAuthenticationInitialization(new FaceAuthenticationInitialization("face-token", false, new GallazaFaceAuthUISettings()));
        GallazaController.getInstance().startIdentification(host, settings);
        sdk = Robolectric.buildActivity(FaceAuthenticationActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        FaceAuthenticationActivityTest.idle(9);
        FaceAuthenticationActivityTest.screen(sdk, "FaceAuthenticationFragment").requireView().findViewById(2131362221).performClick();
        FaceAuthenticationActivityTest.idle(3);
        app.faceauth.FaceCameraFragment camera = (app.faceauth.FaceCameraFragment) FaceAuthenticationActivityTest.screen(sdk, "FaceAuthenticationFaceCameraFragment");
        assertTrue(camera.captureViewModel.cameraController instanceof BaseFaceDetectionCameraController);
        BaseFaceDetectionCameraController controller = (BaseFaceDetectionCameraController) camera.captureViewModel.cameraController;
        for (int i = 0; i < 50 && controller.getImageAnalyzer() == null; i++) {
            FaceAuthenticationActivityTest.idle(1);
        }
        // A face drawn in the screen's oval, handed by the front camera's analysis stream.
        View oval = camera.getImageView();
        Bitmap face = Bitmap.createBitmap(camera.requireView().getWidth(), camera.requireView().getHeight(), Bitmap.Config.ARGB_8888);
        face.eraseColor(0xff203040);
        Paint skin = new Paint();
        skin.setColor(0xffe0ac8c);
        new Canvas(face).drawOval(oval.getLeft() + oval.getWidth() * 0.05f, oval.getTop() + oval.getHeight() * 0.05f, oval.getRight() - oval.getWidth() * 0.05f, oval.getBottom() - oval.getHeight() * 0.05f, skin);
        ShadowImageAnalysis.frame(face);
        FaceAuthenticationActivityTest.idle(1);
        // The shot is the next frame the vendor's camera hands the analyzer: cropped, it becomes the capture's image answer.
        camera.capturePhoto();
        ShadowImageAnalysis.frame(face);
        FaceAuthenticationActivityTest.idle(3);
        assertTrue(camera.captureViewModel.captureFlow.getValue() instanceof answers.ImageAnswer);
        Bitmap shot = camera.captureViewModel.croppedPhoto.getValue();
        assertEquals(face.getWidth() + "x" + face.getHeight(), shot.getWidth() + "x" + shot.getHeight());
    }
}
