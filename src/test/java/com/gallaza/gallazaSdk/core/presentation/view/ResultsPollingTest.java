package com.gallaza.gallazaSdk.core.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import io.reactivex.observers.BaseTestConsumer.TestWaitStrategy;
import io.reactivex.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Without a document selection, picking the country starts polling identification/get/result. */
@RunWith(RobolectricTestRunner.class)
public class ResultsPollingTest {
    private static final String TOKEN = "results-token";
    private BackendStandIn backend;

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

    @Test
    public void theStandInsVerdictReachesTheResultStream() throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        System.setProperty(ConstsNetworking.BASE_URL_PROPERTY, backend.getBaseUrl());
        BackendStandIn.Session session = backend.session(TOKEN);
        session.partnerInfo.put("showDocumentSelection", false);
        // The identification is processed on the server and denied, asking for the face again.
        session.processingStarted = true;
        session.verdict = "DENIED";
        session.retakeSteps.add("FACE");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GallazaController.getInstance().startIdentification(host, new GallazaSettingsV2.GallazaBuilderV2().withAuthToken(TOKEN)
                .withGallazaUISettingsV2(new GallazaUISettingsV2.GallazaUIBuilderV2()
                        .withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).withAdditionalSupportView(false).build())
                .build());
        GallazaMainActivity sdk = Robolectric.buildActivity(GallazaMainActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        settle();
        TestObserver<Object> results = sdk.flowState().getResultsRepository().getUpdates().test();

        sdk.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyFragment").requireView()
                .findViewById(R.id.btn_accept_privacy_policy).performClick();
        settle();
        RecyclerView countries = sdk.getSupportFragmentManager().findFragmentByTag("IdentificationSessionInitialFragment")
                .requireView().findViewById(R.id.recyclerViewCountries);
        countries.getChildAt(0).performClick();
        settle();
        // The country choice drops any document; a passport is then taken, and the next poll has its face step.
        session.documentType = "PASSPORT";

        assertTrue(results.awaitCount(2, TestWaitStrategy.SLEEP_10MS, 10000).valueCount() >= 2);
        AuthenticationResultResponseInternal result = (AuthenticationResultResponseInternal) results.values().get(1);
        assertEquals("FINISHED", result.getProcessingStatus());
        assertEquals("DENIED", result.getIdentificationStatus());
        // The code reads a step's flag false as "take it again" and true as passed.
        assertEquals(Boolean.FALSE, result.getRetakeSteps().getFace());
        assertEquals(Boolean.TRUE, result.getRetakeSteps().getFront());
        sdk.flowState().getResultsPoller().stop();
    }
}
