/*
 * Checks that, with document selection turned off in the partner info, accepting the privacy
 * policy and picking a country starts result polling whose responses reach the results
 * repository's update stream. The backend session is seeded with a processed, denied verdict and a
 * face retake before the SDK starts. The test subscribes to the stream after the splash settles,
 * then clicks, then sets the document on the server and waits for a second value.
 */
package com.gallaza.gallazaSdk.core.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal;
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.flow.SdkRun;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import io.reactivex.observers.BaseTestConsumer.TestWaitStrategy;
import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

        GallazaMainActivity sdk = SdkRun.start(TOKEN, new GallazaUISettingsV2.GallazaUIBuilderV2()
                .withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).withAdditionalSupportView(false).build());
        SdkRun.settle(sdk, 15);
        // Subscribed before the clicks that start polling, so no emission is missed; TestObserver
        // keeps every value in arrival order.
        TestObserver<Object> results = sdk.flowState().getResultsRepository().getUpdates().test();

        SdkRun.click(sdk, SdkRun.screen(sdk, "PrivacyPolicyFragment").findViewById(R.id.btn_accept_privacy_policy));
        RecyclerView countries = SdkRun.screen(sdk, "IdentificationSessionInitialFragment").findViewById(R.id.recyclerViewCountries);
        SdkRun.click(sdk, countries.getChildAt(0));
        // The country choice drops any document; a passport is then taken, and the next poll has its face step.
        session.documentType = "PASSPORT";

        // Waits up to 10000 ms, sleeping 10 ms between checks, for at least two values; index 1 is
        // the second poll's response.
        assertTrue(results.awaitCount(2, TestWaitStrategy.SLEEP_10MS, 10000).valueCount() >= 2);
        AuthenticationResultResponseInternal result = (AuthenticationResultResponseInternal) results.values().get(1);
        assertEquals("FINISHED", result.getProcessingStatus());
        assertEquals("DENIED", result.getIdentificationStatus());
        // The code reads a step's flag false as "take it again" and true as passed.
        assertEquals(Boolean.FALSE, result.getRetakeSteps().getFace());
        // Only FACE was seeded as a retake step, so the front page reads true.
        assertEquals(Boolean.TRUE, result.getRetakeSteps().getFront());
        // Stops the poller before @After closes the backend, so it makes no further requests.
        sdk.flowState().getResultsPoller().stop();
    }
}
