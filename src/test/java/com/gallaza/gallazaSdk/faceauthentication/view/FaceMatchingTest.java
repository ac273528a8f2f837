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
import android.widget.TextView;

import app.camera.ui.DocumentCameraTest;
import app.camera.ui.ShadowImageAnalysis;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.response.FaceAuthenticationStatus;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.faceauthentication.api.FaceAuthenticationInitialization;
import com.gallaza.gallazaSdk.faceauthentication.api.GallazaFaceAuthUISettings;
import com.gallaza.gallazaSdk.flow.FaceCaptureTest;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Map;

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
 * controller (built by the capture view model) on the front camera; the shot is the next frame, the
 * photo screen's submit sends it to the stand-in's face matching, and its answer decides the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowImageAnalysis.class, app.camera.ui.ShadowYuvImage.class}, instrumentedPackages = "androidx.camera.core")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceMatchingTest {
    private BackendStandIn backend;
    private FaceAuthenticationActivity sdk;
    private BackendStandIn.Session server;

    @After
    public void stop() throws Exception {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
        ShadowImageAnalysis.reset();
        DocumentCameraTest.shutDownCameraX();
    }

    /**
     * The shot of the face drawn in the oval goes to the photo screen, whose submit sends it for face
     * matching; the stand-in matches it against the face the session enrolled (the same picture),
     * and the results screen shows the match.
     */
    @Test
    public void theShotOfTheEnrolledFaceIsMatchedToTheResultsScreen() throws Exception {
        app.faceauth.FaceCameraFragment camera = openFaceCamera();
        Bitmap face = face(camera);
        server.enrolledFaceScan = jpeg(face);
        submit(camera, face);
        Map<String, Object> sent = server.livenessUploads.get(0);
        assertTrue(sent.get("selfie") instanceof String);
        TextView title = FaceAuthenticationActivityTest.screen(sdk, "FaceAuthenticationResultsFragment").requireView().findViewById(R.id.results_title);
        assertEquals(sdk.getString(R.string.gallaza_success_title), title.getText().toString());
        assertEquals(FaceAuthenticationStatus.SUCCESS, sdk.getFaceAuthenticationViewModel().getFaceAuthResultHolder().result.getFaceAuthenticationStatus());
    }

    /** Another face was enrolled: no match, with attempts left the instructions come back with the failure title. */
    @Test
    public void anotherEnrolledFaceFailsTheMatchAndOffersARetry() throws Exception {
        app.faceauth.FaceCameraFragment camera = openFaceCamera();
        Bitmap face = face(camera);
        Bitmap other = Bitmap.createBitmap(face.getWidth(), face.getHeight(), Bitmap.Config.ARGB_8888);
        other.eraseColor(0xff3366cc);
        server.enrolledFaceScan = jpeg(other);
        submit(camera, face);
        assertEquals(2, server.faceMatchingAttemptsLeft);
        FaceAuthenticationActivityTest.idle(7);
        TextView title = FaceAuthenticationActivityTest.screen(sdk, "FaceAuthenticationFragment").requireView().findViewById(2131362407);
        assertEquals(sdk.getString(2131952204), title.getText().toString());
        assertEquals(FaceAuthenticationStatus.FAILED, sdk.getFaceAuthenticationViewModel().getFaceAuthResultHolder().result.getFaceAuthenticationStatus());
    }

    /** The face authentication with a FACE_MATCHING token, from the caller's start to its face camera. */
    private app.faceauth.FaceCameraFragment openFaceCamera() throws Exception {
        backend = BackendStandIn.startFor("auth-token");
        server = backend.session("auth-token");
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
        // The vendor's camera (built by the capture view model) hands the frames on.
        assertTrue(camera.captureViewModel.cameraController instanceof BaseFaceDetectionCameraController);
        BaseFaceDetectionCameraController controller = (BaseFaceDetectionCameraController) camera.captureViewModel.cameraController;
        for (int i = 0; i < 50 && controller.getImageAnalyzer() == null; i++) {
            FaceAuthenticationActivityTest.idle(1);
        }
        return camera;
    }

    /**
     * The face in front of the camera (handed by its analysis stream) is shot (the next frame), its
     * photo screen opens and its submit sends the photo for matching.
     */
    private void submit(app.faceauth.FaceCameraFragment camera, Bitmap face) throws Exception {
        ShadowImageAnalysis.frame(face);
        FaceAuthenticationActivityTest.idle(1);
        // The face in the oval enables the shutter.
        View shutter = camera.requireView().findViewById(2131362272);
        assertTrue(shutter.isEnabled());
        shutter.performClick();
        ShadowImageAnalysis.frame(face);
        FaceAuthenticationActivityTest.idle(3);
        View photo = FaceAuthenticationActivityTest.screen(sdk, "FaceAuthenticationFacePhotoResultFragment").requireView();
        photo.findViewById(R.id.solidRoundedButton).performClick();
        for (int i = 0; i < 10 && server.livenessUploads.isEmpty(); i++) {
            FaceAuthenticationActivityTest.idle(1);
        }
        FaceAuthenticationActivityTest.idle(2);
    }

    /** A skin-toned oval drawn in the screen's oval, on a dark background the size of the screen. */
    private static Bitmap face(app.faceauth.FaceCameraFragment camera) {
        View oval = camera.getImageView();
        Bitmap face = Bitmap.createBitmap(camera.requireView().getWidth(), camera.requireView().getHeight(), Bitmap.Config.ARGB_8888);
        face.eraseColor(0xff203040);
        Paint skin = new Paint();
        skin.setColor(0xffe0ac8c);
        new Canvas(face).drawOval(oval.getLeft() + oval.getWidth() * 0.05f, oval.getTop() + oval.getHeight() * 0.05f, oval.getRight() - oval.getWidth() * 0.05f, oval.getBottom() - oval.getHeight() * 0.05f, skin);
        return face;
    }

    private static String jpeg(Bitmap picture) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
