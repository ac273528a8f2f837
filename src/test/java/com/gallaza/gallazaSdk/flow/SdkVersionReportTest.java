/*
 * Starts the SDK with no UI settings against BackendStandIn and lets 15 settle rounds pass so the
 * start's requests reach the server. It then checks the session: the device type from the platform
 * call, and the map of versions sent after it.
 */
package com.gallaza.gallazaSdk.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import backend.BackendStandIn;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The platform and SDK-versions report of the SDK's start (identification/set/platform, then set-sdk-versions). */
@RunWith(RobolectricTestRunner.class)
public class SdkVersionReportTest {
    private BackendStandIn backend;

    /**
     * Clears the base URL property and closes the server started by the test.
     */
    @After
    public void stop() {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
    }

    @Test
    public void theStartSetsThePlatformThenSendsTheVersions() throws Exception {
        backend = BackendStandIn.startFor("versions-token");
        SdkRun.settle(SdkRun.start("versions-token", null), 15);
        BackendStandIn.Session session = backend.session("versions-token");
        assertEquals("MOBILE_SDK", session.deviceType);
        Map<String, Object> versions = session.sdkVersions;
        assertEquals("versions-token", versions.get("authToken"));
        assertEquals("Android MOBILE_SDK 8.5.2", versions.get("gallazaCoreSDKVersion"));
        // Built from Build here because its value is the platform release, manufacturer and model
        // that Robolectric reports.
        assertEquals("Android " + Build.VERSION.RELEASE + ", " + Build.MANUFACTURER + " " + Build.MODEL,
                versions.get("gallazaLivenessSDKModuleVersion"));
        // Only the shape is checked: any non-empty FaceTec part followed by a fixed IDLive part.
        // The value itself is the failure message.
        assertTrue(String.valueOf(versions.get("faceTecSDKVersion")), String.valueOf(versions.get("faceTecSDKVersion")).matches("FaceTec: .+ IDLive: 1\\.4\\.0"));
    }
}
