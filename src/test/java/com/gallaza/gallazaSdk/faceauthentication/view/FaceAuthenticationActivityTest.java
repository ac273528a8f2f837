package com.gallaza.gallazaSdk.faceauthentication.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.BackendStandIn;

import com.facetec.sdk.FaceTecSessionActivity;
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.faceauthentication.api.FaceAuthenticationInitialization;
import com.gallaza.gallazaSdk.faceauthentication.api.GallazaFaceAuthUISettings;
import com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationMethod;
import com.gallaza.gallazaSdk.api.response.FaceAuthenticationStatus;
import com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationType;
import com.gallaza.gallazaSdk.idenfycore.networking.Resource;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import faceauth.FaceAuthSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The face authentication with active liveness, started as its caller starts it (GallazaController with
 * a face authentication token), against the backend stand-in and the liveness vendor stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceAuthenticationActivityTest {
    private BackendStandIn backend;
    private FaceAuthenticationActivity sdk;

    @After
    public void stop() {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        System.clearProperty(FaceTecSessionActivity.FACE_IMAGE_PROPERTY);
        backend.close();
    }

    @Test
    public void livenessEnrollsTheScannedFaceThroughTheProcessor() throws Exception {
        backend = BackendStandIn.startFor("auth-token");
        File face = File.createTempFile("face", ".jpg");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", face);
        System.setProperty(FaceTecSessionActivity.FACE_IMAGE_PROPERTY, face.getPath());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GallazaSettingsV2 settings = new GallazaSettingsV2.GallazaBuilderV2().withAuthToken("auth-token").build();
        settings.setFaceAuthenticationInitialization(new FaceAuthenticationInitialization("face-token", false, new GallazaFaceAuthUISettings()));
        GallazaController.getInstance().startIdentification(host, settings);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        sdk = Robolectric.buildActivity(FaceAuthenticationActivity.class, intent).setup().get();
        // What the face authentication token's answer sets: active liveness, for enrollment.
        for (FaceAuthSettings s : new FaceAuthSettings[] {sdk.getViewModel().getFaceAuthSettings(), sdk.getFaceAuthenticationViewModel().getFaceAuthSettings()}) {
            s.setMethod(FaceAuthenticationMethod.ACTIVE_LIVENESS);
            s.setType(FaceAuthenticationType.ENROLLMENT);
        }
        // The splash's token answer for active liveness: observe the results, then post the loading success.
        sdk.observeResults();
        sdk.getViewModel().loadingLiveData.setValue(Resource.success(null));
        idle();
        // The instructions' start button: the presenter fetches the session token and launches the session.
        sdk.getPresenter().attach(sdk, null);
        idle();
        Intent session = shadowOf(sdk).getNextStartedActivityForResult().intent;
        Robolectric.buildActivity(FaceTecSessionActivity.class, session).setup();
        idle();
        BackendStandIn.Session server = backend.session("auth-token");
        assertEquals(1, server.livenessUploads.size());
        String scan = Base64.getEncoder().encodeToString(Files.readAllBytes(face.toPath()));
        assertEquals(scan, server.enrolledFaceScan);
        assertEquals(FaceAuthenticationStatus.SUCCESS, sdk.getFaceAuthenticationViewModel().getFaceAuthResultHolder().result.getFaceAuthenticationStatus());
    }

    private void idle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}
