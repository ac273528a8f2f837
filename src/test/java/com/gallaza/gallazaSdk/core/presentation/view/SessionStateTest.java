package com.gallaza.gallazaSdk.core.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;
import android.widget.TextView;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;

/**
 * What the SDK's session shows around its screens, from the host's start call against the backend
 * stand-in: the offline banner while the default network is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionStateTest {
    private static final String TOKEN = "session-token";

    private BackendStandIn backend;
    private GallazaMainActivity sdk;

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        System.setProperty(ConstsNetworking.BASE_URL_PROPERTY, backend.getBaseUrl());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GallazaUISettingsV2 ui = new GallazaUISettingsV2.GallazaUIBuilderV2()
                .withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build();
        GallazaController.getInstance().startIdentification(host,
                new GallazaSettingsV2.GallazaBuilderV2().withAuthToken(TOKEN).withGallazaUISettingsV2(ui).build());
        sdk = Robolectric.buildActivity(GallazaMainActivity.class, shadowOf(host).getNextStartedActivityForResult().intent)
                .setup().get();
        settle();
    }

    @After
    public void stop() {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** The connectivity shadow's registered default-network callbacks hear the network go and come back. */
    private void network(boolean available) throws InterruptedException {
        ConnectivityManager connectivity = (ConnectivityManager) sdk.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(1);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (available) {
                callback.onAvailable(network);
            } else {
                callback.onLost(network);
            }
        }
        settle();
    }

    @Test
    public void theOfflineBannerShowsWhileTheNetworkIsGone() throws Exception {
        View banner = sdk.findViewById(com.gallaza.gallazaSdk.R.id.gallaza_id_02d1);
        assertNotNull(banner);
        assertEquals(View.GONE, banner.getVisibility());

        network(false);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, sdk.findViewById(com.gallaza.gallazaSdk.R.id.gallaza_id_02d0).getVisibility());
        assertEquals(sdk.getString(com.gallaza.gallazaSdk.R.string.gallaza_text_02ba),
                ((TextView) sdk.findViewById(com.gallaza.gallazaSdk.R.id.gallaza_id_02af)).getText().toString());

        network(true);
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(sdk.isFinishing());
    }
}
