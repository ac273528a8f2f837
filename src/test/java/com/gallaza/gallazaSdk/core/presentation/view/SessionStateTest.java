/*
 * Starts the SDK against a BackendStandIn and checks the offline banner. Network loss and return
 * are fed straight into the default-network callbacks the SDK registered with Robolectric's
 * connectivity shadow. Each test gets a fresh backend and activity from @Before, and the base-URL
 * property is cleared again in @After.
 */
package com.gallaza.gallazaSdk.core.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;
import android.widget.TextView;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.flow.SdkRun;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        sdk = SdkRun.start(TOKEN, new GallazaUISettingsV2.GallazaUIBuilderV2()
                .withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build());
        // Settled before any test looks up views, so the activity's layout and its network
        // callbacks are in place.
        SdkRun.settle(sdk, 15);
    }

    @After
    public void stop() {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
    }

    /** The connectivity shadow's registered default-network callbacks hear the network go and come back. */
    private void network(boolean available) throws InterruptedException {
        ConnectivityManager connectivity = (ConnectivityManager) sdk.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network object made by the shadow; every callback gets the same one, so the later
        // onAvailable refers to the network that onLost reported.
        Network network = ShadowNetwork.newInstance(1);
        // Robolectric has no real network to lose, so each registered callback is called directly;
        // with none registered the loop does nothing and the banner checks below fail.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (available) {
                callback.onAvailable(network);
            } else {
                callback.onLost(network);
            }
        }
        // Settled after the callbacks so the visibility checks that follow see their effects.
        SdkRun.settle(sdk, 15);
    }

    @Test
    public void theOfflineBannerShowsWhileTheNetworkIsGone() throws Exception {
        View banner = sdk.findViewById(com.gallaza.gallazaSdk.R.id.gallaza_id_02d1);
        assertNotNull(banner);
        // Hidden right after start, while the network counts as up.
        assertEquals(View.GONE, banner.getVisibility());

        network(false);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, sdk.findViewById(com.gallaza.gallazaSdk.R.id.gallaza_id_02d0).getVisibility());
        // Compared with the resource string from the same activity, so the check does not depend
        // on the locale Robolectric runs with.
        assertEquals(sdk.getString(com.gallaza.gallazaSdk.R.string.gallaza_text_02ba),
                ((TextView) sdk.findViewById(com.gallaza.gallazaSdk.R.id.gallaza_id_02af)).getText().toString());

        network(true);
        assertEquals(View.GONE, banner.getVisibility());
        // After the network returns, the banner hides and the session is still running: the
        // activity is not finishing.
        assertFalse(sdk.isFinishing());
    }
}
