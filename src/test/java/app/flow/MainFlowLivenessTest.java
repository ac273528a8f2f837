package app.flow;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A partner whose info asks for liveness: the loaded partner info starts the main flow's liveness. */
@RunWith(RobolectricTestRunner.class)
public class MainFlowLivenessTest {
    private static final String TOKEN = "liveness-token";
    private BackendStandIn backend;

    @After
    public void stop() {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
    }

    @Test
    public void thePartnersLivenessGetsItsSessionTokenFromTheServer() throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        System.setProperty(ConstsNetworking.BASE_URL_PROPERTY, backend.getBaseUrl());
        BackendStandIn.Session session = backend.session(TOKEN);
        session.partnerInfo.put("zoomLiveliness", true);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GallazaController.getInstance().startIdentification(host, new GallazaSettingsV2.GallazaBuilderV2().withAuthToken(TOKEN)
                .withGallazaUISettingsV2(new GallazaUISettingsV2.GallazaUIBuilderV2()
                        .withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).withAdditionalSupportView(false).build())
                .build());
        Robolectric.buildActivity(GallazaMainActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup();
        for (int i = 0; i < 20 && session.livenessSessionToken == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Licence, the vendor SDK's set-up, then the session token the scan will be bound to.
        assertNotNull(session.livenessSessionToken);
    }
}
