package com.gallaza.gallazaSdk.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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
 * The identity SDK's start, as its caller starts it: a host activity hands GallazaController an auth
 * token in the settings, against the backend stand-in; prints the screens the run shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGallaza {
    @Test
    public void start() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        try (BackendStandIn backend = BackendStandIn.startFor("start-token")) {
            System.setProperty(ConstsNetworking.BASE_URL_PROPERTY, backend.getBaseUrl());
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            GallazaSettingsV2 settings = new GallazaSettingsV2.GallazaBuilderV2().withAuthToken("start-token").build();
            GallazaController.getInstance().startIdentification(host, settings);
            Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
            GallazaMainActivity sdk = Robolectric.buildActivity(GallazaMainActivity.class, intent).setup().get();
            for (int i = 0; i < 20; i++) {
                Thread.sleep(200);
                ShadowLooper.idleMainLooper();
                System.out.println("backend " + backend.session("start-token").started + " " + backend.session("start-token").country);
                for (Fragment f : sdk.getSupportFragmentManager().getFragments()) {
                    System.out.println("screen " + i + ": " + f.getTag() + " " + f.getClass().getName());
                }
            }
        }
    }
}
