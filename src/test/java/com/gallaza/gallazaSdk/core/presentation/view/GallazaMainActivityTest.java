package com.gallaza.gallazaSdk.core.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowActivity;

/**
 * The SDK as its caller starts it: GallazaController opens GallazaMainActivity with the host's
 * settings; the splash asks the backend stand-in for the partner's info, and the privacy policy
 * follows it.
 */
@RunWith(RobolectricTestRunner.class)
public class GallazaMainActivityTest {
    private BackendStandIn backend;

    @After
    public void stop() {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        if (backend != null) {
            backend.close();
        }
    }

    private GallazaMainActivity start(String token) throws Exception {
        backend = BackendStandIn.startFor("main-token");
        System.setProperty(ConstsNetworking.BASE_URL_PROPERTY, backend.getBaseUrl());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GallazaSettingsV2 settings = new GallazaSettingsV2.GallazaBuilderV2().withAuthToken(token).build();
        GallazaController.getInstance().startIdentification(host, settings);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(GallazaController.GALLAZA_IDENTIFICATION_RESULT_CODE, started.requestCode);
        assertEquals(GallazaMainActivity.class.getName(), started.intent.getComponent().getClassName());
        GallazaMainActivity sdk = Robolectric.buildActivity(GallazaMainActivity.class, started.intent).setup().get();
        // The partner-info request runs on a background thread; its answer is posted to the main looper.
        for (int i = 0; i < 30 && sdk.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyFragment") == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return sdk;
    }

    @Test
    public void startsOnTheSplashAndGoesOnToThePrivacyPolicyWithThePartnersInfo() throws Exception {
        GallazaMainActivity sdk = start("main-token");

        Fragment privacy = sdk.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyFragment");
        assertNotNull(privacy);
        assertNull(sdk.getSupportFragmentManager().findFragmentByTag("SplashScreenFragment"));
        assertEquals("main-token", GallazaController.getInstance().getSettings().getAuthToken());
    }
}
