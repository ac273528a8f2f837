package com.gallaza.gallazaSdk.faceauthentication.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.BackendStandIn;

import com.facetec.sdk.FaceTecSessionActivity;
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.api.response.FaceAuthenticationStatus;
import com.gallaza.gallazaSdk.faceauthentication.api.FaceAuthenticationInitialization;
import com.gallaza.gallazaSdk.faceauthentication.api.GallazaFaceAuthUISettings;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The face authentication, started as its caller starts it (GallazaController with a face
 * authentication token), against the backend stand-in and the liveness vendor stand-in: the splash
 * asks what the token is for, the instructions' continue starts the liveness session, and the
 * results screen shows the stand-in's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceAuthenticationActivityTest {
    private BackendStandIn backend;
    private FaceAuthenticationActivity sdk;

    /** The vendor stand-in counts faceless sessions across runs; each test starts with none. */
    @org.junit.Before
    public void unlock() throws Exception {
        java.lang.reflect.Field failed = com.facetec.sdk.FaceTecSDK.class.getDeclaredField("failedSessions");
        failed.setAccessible(true);
        failed.setInt(null, 0);
    }

    @After
    public void stop() {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        System.clearProperty(FaceTecSessionActivity.FACE_IMAGE_PROPERTY);
        backend.close();
    }

    @Test
    public void authenticatesTheEnrolledFaceToTheResultsScreen() throws Exception {
        backend = BackendStandIn.startFor("auth-token");
        File face = File.createTempFile("face", ".jpg");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", face);
        System.setProperty(FaceTecSessionActivity.FACE_IMAGE_PROPERTY, face.getPath());
        BackendStandIn.Session server = backend.session("auth-token");
        server.faceAuthToken = "face-token";
        // The face was enrolled before, so the token is for authentication against it.
        server.enrolledFaceScan = Base64.getEncoder().encodeToString(Files.readAllBytes(face.toPath()));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GallazaSettingsV2 settings = new GallazaSettingsV2.GallazaBuilderV2().withAuthToken("auth-token").build();
        settings.setFaceAuthenticationInitialization(new FaceAuthenticationInitialization("face-token", false, new GallazaFaceAuthUISettings()));
        GallazaController.getInstance().startIdentification(host, settings);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        sdk = Robolectric.buildActivity(FaceAuthenticationActivity.class, intent).setup().get();
        idle(2);
        // The instructions' continue is enabled once its countdown ran out.
        idle(7);
        screen(sdk, "FaceAuthenticationFragment").requireView().findViewById(2131362221).performClick();
        idle(2);
        Intent session = shadowOf(sdk).getNextStartedActivityForResult().intent;
        Robolectric.buildActivity(FaceTecSessionActivity.class, session).setup();
        idle(2);
        assertEquals(1, server.livenessUploads.size());
        assertEquals(server.enrolledFaceScan, server.livenessUploads.get(0).get("faceScan"));
        TextView title = screen(sdk, "FaceAuthenticationResultsFragment").requireView().findViewById(R.id.results_title);
        assertEquals(sdk.getString(R.string.gallaza_success_title), title.getText().toString());
        assertEquals(FaceAuthenticationStatus.SUCCESS, sdk.getFaceAuthenticationViewModel().getFaceAuthResultHolder().result.getFaceAuthenticationStatus());
    }

    /**
     * Sessions that find no face: the first three show the processor's retry hint, the fourth fails
     * the face authentication (the instructions come back with the failure title), and after five
     * faceless sessions the vendor SDK is locked out: no session starts and it fails again.
     */
    @Test
    public void failedSessionsHintThenFailAndLockOut() throws Exception {
        backend = BackendStandIn.startFor("auth-token");
        backend.session("auth-token").faceAuthToken = "face-token";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GallazaSettingsV2 settings = new GallazaSettingsV2.GallazaBuilderV2().withAuthToken("auth-token").build();
        settings.setFaceAuthenticationInitialization(new FaceAuthenticationInitialization("face-token", false, new GallazaFaceAuthUISettings()));
        GallazaController.getInstance().startIdentification(host, settings);
        sdk = Robolectric.buildActivity(FaceAuthenticationActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        idle(9);
        for (int attempt = 1; attempt <= 6; attempt++) {
            Fragment instructions = screen(sdk, "FaceAuthenticationFragment");
            instructions.requireView().findViewById(2131362221).performClick();
            idle(2);
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(sdk).getNextStartedActivityForResult();
            Intent session = started == null ? null : started.intent;
            // The first start also launches for the token the liveness start fetched at the splash.
            while (shadowOf(sdk).getNextStartedActivityForResult() != null) {
                continue;
            }
            assertEquals("session launched, attempt " + attempt, attempt <= 5, session != null);
            if (session != null) {
                Robolectric.buildActivity(FaceTecSessionActivity.class, session).setup();
                idle(2);
            }
            androidx.appcompat.app.AlertDialog hint = sdk.getPresenter().errorDialog;
            boolean hinted = hint != null && hint.isShowing();
            assertEquals("hint, attempt " + attempt, attempt <= 3, hinted);
            if (hinted) {
                assertEquals(sdk.getString(2131951905), ((TextView) hint.findViewById(android.R.id.message)).getText().toString());
                hint.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
                idle(1);
            } else {
                // The failure brings the instructions back with the failure title.
                idle(7);
                Fragment again = screen(sdk, "FaceAuthenticationFragment");
                assertEquals(sdk.getString(2131952204), ((TextView) again.requireView().findViewById(2131362407)).getText().toString());
                assertEquals(FaceAuthenticationStatus.FAILED, sdk.getFaceAuthenticationViewModel().getFaceAuthResultHolder().result.getFaceAuthenticationStatus());
            }
        }
        assertEquals(0, backend.session("auth-token").livenessUploads.size());
    }

    static Fragment screen(FaceAuthenticationActivity sdk, String tag) {
        Fragment fragment = sdk.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("No screen " + tag + " among " + sdk.getSupportFragmentManager().getFragments(), fragment);
        return fragment;
    }

    static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}
