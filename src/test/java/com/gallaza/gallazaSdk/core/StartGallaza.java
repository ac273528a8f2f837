package com.gallaza.gallazaSdk.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The identity SDK's start, as its caller starts it: a host activity hands GallazaController the
 * settings with an auth token, against the backend stand-in; prints the screens the run shows.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGallaza {
    @Test
    public void start() throws Exception {
        try (BackendStandIn backend = BackendStandIn.startFor("start-token")) {
            System.setProperty(ConstsNetworking.BASE_URL_PROPERTY, backend.getBaseUrl());
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            GallazaSettingsV2 settings = new GallazaSettingsV2.GallazaBuilderV2().withAuthToken("start-token").build();
            GallazaController.getInstance().startIdentification(host, settings);
            GallazaMainActivity sdk = Robolectric.buildActivity(GallazaMainActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
            System.out.println("Started: " + sdk);
            for (Fragment f : sdk.getSupportFragmentManager().getFragments()) {
                System.out.println("Screen: " + f.getTag());
            }
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            for (Fragment f : sdk.getSupportFragmentManager().getFragments()) {
                System.out.println("Screen after the partner's info: " + f.getTag());
            }
        } finally {
            System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        }
    }
}
