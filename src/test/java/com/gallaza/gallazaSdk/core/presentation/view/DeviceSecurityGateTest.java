package com.gallaza.gallazaSdk.core.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.flow.BooleanEvent;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.flow.SdkRun;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The device-security gate after the partner's info (ObserverRouter 7, on the splash's loaded info):
 * for a production partner the device's checks run before the flow routes on.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSecurityGateTest {
    private static final String TOKEN = "gate-token";
    private BackendStandIn backend;

    @After
    public void stop() {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
    }

    /** A clean device goes on to the privacy policy; one with a virtual camera's marker stays at the splash. */
    @Test
    public void aProductionPartnersFlowStopsOnADeviceWithAVirtualCamera() throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        backend.session(TOKEN).partnerInfo.put("environment", "PRODUCTION");
        GallazaMainActivity sdk = SdkRun.start(TOKEN, null);
        SdkRun.settle(sdk, 15);
        assertNotNull(sdk.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyFragment"));

        new File(RuntimeEnvironment.getApplication().getFilesDir(), "virtual_camera").createNewFile();
        sdk = SdkRun.start(TOKEN, null);
        SdkRun.settle(sdk, 15);
        assertEquals(Boolean.TRUE, ((BooleanEvent) sdk.getMainViewModel().uiLiveDataHolder.unsupportedDeviceEvent.getValue()).peekContent());
        assertNull(sdk.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyFragment"));
    }
}
