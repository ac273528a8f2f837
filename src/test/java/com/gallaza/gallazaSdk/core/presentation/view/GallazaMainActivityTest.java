/*
 * Drives GallazaMainActivity the way a host app starts it. Each test starts a BackendStandIn for
 * its token and points the networking base-URL property at it. start() calls
 * GallazaController.startIdentification from a plain host activity, then builds the SDK activity
 * from the intent that call recorded. The tests click through screens found by fragment tag and
 * check what the backend's session received. The property and the backend are set before and torn
 * down after every test, and the in-process handler test resets the static handler it installs.
 */
package com.gallaza.gallazaSdk.core.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaCallbackController;
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.GallazaInProcessIdentificationResultsHandler;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.api.models.CustomWaitingFragment;
import com.gallaza.gallazaSdk.api.models.GallazaFlowSettings;
import com.gallaza.gallazaSdk.api.models.GallazaIdentificationResultStatus;
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.flow.SdkRun;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The SDK as its caller starts it: GallazaController opens GallazaMainActivity with the host's
 * settings, and the screens go on with what the backend stand-in answers.
 */
@RunWith(RobolectricTestRunner.class)
public class GallazaMainActivityTest {
    /**
     * The backend is started only for this token, so any other string gets HTTP 401, as the last
     * test checks.
     */
    private static final String TOKEN = "main-token";

    private BackendStandIn backend;
    private GallazaMainActivity sdk;
    /**
     * Kept from start() so a test can recreate the same activity; because recreate yields a new
     * instance, sdk is reassigned afterwards.
     */
    private ActivityController<GallazaMainActivity> controller;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        // Set before start() so the SDK's first requests, made while the splash loads, already
        // reach this backend.
        System.setProperty(ConstsNetworking.BASE_URL_PROPERTY, backend.getBaseUrl());
    }

    @After
    public void stop() {
        // System properties are JVM-wide, so clearing this keeps a later test from inheriting this
        // test's URL.
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
    }

    /** The host's start call, with the single confirmation view and no additional-support screen. */
    private void start(String token) throws Exception {
        // Robolectric does not really launch activities: the launch from startIdentification is
        // only recorded on this host's shadow, which start() reads back below.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GallazaUISettingsV2 ui = new GallazaUISettingsV2.GallazaUIBuilderV2()
                .withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE)
                .withAdditionalSupportView(false)
                .build();
        GallazaController.getInstance().startIdentification(host,
                new GallazaSettingsV2.GallazaBuilderV2().withAuthToken(token).withGallazaUISettingsV2(ui).build());
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // Checks that the recorded launch went through the for-result path with
        // GallazaController's result code.
        assertEquals(GallazaController.GALLAZA_IDENTIFICATION_RESULT_CODE, started.requestCode);
        // setup() takes the activity built from the recorded intent through its lifecycle up to
        // resumed, so the host's settings reach it through that intent.
        controller = Robolectric.buildActivity(GallazaMainActivity.class, started.intent).setup();
        sdk = controller.get();
        // Lets the splash finish loading the partner info from the backend before any test clicks.
        SdkRun.settle(sdk, 15);
    }

    private void clickRow(String tag, int listId, int row) throws InterruptedException {
        // getChildAt indexes the list's laid-out child views, so a row number matches the adapter
        // position only while the list is not scrolled.
        RecyclerView list = SdkRun.screen(sdk, tag).findViewById(listId);
        SdkRun.click(sdk, list.getChildAt(row));
    }

    /** With an in-process results handler registered, the activity survives being recreated, as on a rotation. */
    @Test
    public void recreatedWithAnInProcessHandlerGoesOn() throws Exception {
        // The handler is stored statically on GallazaCallbackController and outlives this test;
        // its callbacks do nothing and onGallazaFlowFinished returns null.
        GallazaCallbackController.setGallazaCallBackHandlerAfterSDKCloses(new GallazaInProcessIdentificationResultsHandler() {
            @Override
            public void onIdentificationStatusReceived(GallazaIdentificationResultStatus status) {
            }

            @Override
            public CustomWaitingFragment onGallazaFlowFinished(GallazaFlowSettings settings) {
                return null;
            }

            @Override
            public void onDestroy() {
            }
        });
        try {
            start(TOKEN);
            // recreate() destroys and rebuilds the activity as a configuration change would; the
            // test then checks that the flow still goes from the privacy policy to the country
            // screen.
            sdk = controller.recreate().get();
            SdkRun.settle(sdk, 5);
            SdkRun.click(sdk, SdkRun.screen(sdk, "PrivacyPolicyFragment").findViewById(R.id.btn_accept_privacy_policy));
            assertNotNull(sdk.getSupportFragmentManager().findFragmentByTag("IdentificationSessionInitialFragment"));
        } finally {
            // Nulls the public static field even when an assertion fails, so no other test runs
            // with this handler registered.
            GallazaCallbackController.gallazaInProcessIdentificationResultsHandler = null;
        }
    }

    @Test
    public void goesFromTheSplashToTheConfirmationAndTheExitDialogCancelsTheRun() throws Exception {
        start(TOKEN);
        // The splash has the partner's info from the stand-in; the privacy policy follows.
        SdkRun.click(sdk, SdkRun.screen(sdk, "PrivacyPolicyFragment").findViewById(R.id.btn_accept_privacy_policy));

        // The country list is the stand-in's; picking Lithuania sets it on the server.
        RecyclerView countries = SdkRun.screen(sdk, "IdentificationSessionInitialFragment").findViewById(R.id.recyclerViewCountries);
        // Six countries come from the backend's session; row 0 is Lithuania, so selecting it
        // records LT on the server.
        assertEquals(6, countries.getAdapter().getItemCount());
        clickRow("IdentificationSessionInitialFragment", R.id.recyclerViewCountries, 0);
        assertEquals("LT", backend.session(TOKEN).country);

        // Lithuania's four documents; the passport is chosen and sent.
        RecyclerView documents = SdkRun.screen(sdk, "DocumentSelectionFragment").findViewById(R.id.gallazaDocItems);
        assertEquals(4, documents.getAdapter().getItemCount());
        // Tapping row 1 only selects the passport; the bottom button sends it, after which the
        // backend records PASSPORT.
        clickRow("DocumentSelectionFragment", R.id.gallazaDocItems, 1);
        SdkRun.click(sdk, SdkRun.screen(sdk, "DocumentSelectionFragment").findViewById(R.id.gallazaBottomButton));
        assertEquals("PASSPORT", backend.session(TOKEN).documentType);

        // The confirmation lists the passport's steps as the server gave them.
        View confirmation = SdkRun.screen(sdk, "ConfirmationFragment");
        assertEquals("Passport", ((TextView) confirmation.findViewById(R.id.confirmation_description)).getText().toString());
        assertEquals(2, ((RecyclerView) confirmation.findViewById(R.id.gallaza_confirmation_steps_list)).getAdapter().getItemCount());

        // Close goes back to the documents, and close there asks whether to leave.
        SdkRun.click(sdk, sdk.findViewById(R.id.gallazaViewBackButtonImageVIew));
        SdkRun.click(sdk, sdk.findViewById(R.id.gallazaViewBackButtonImageVIew));
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The negative button leaves the flow: the backend's session is then marked cancelled, and
        // the activity finishes with RESULT_CANCELED for the host.
        SdkRun.click(sdk, exit.getButton(Dialog.BUTTON_NEGATIVE));

        // Leaving cancels the session on the server and hands the caller the cancelled result.
        assertTrue(backend.session(TOKEN).cancelled);
        assertTrue(sdk.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sdk).getResultCode());
    }

    @Test
    public void aTokenTheServerRefusesIsShownInTheErrorDialog() throws Exception {
        // This token gets HTTP 401 from the backend; the raw status line becomes the dialog's
        // message, and the flow stays on the splash.
        start("unknown-token");

        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        TextView message = error.findViewById(android.R.id.message);
        assertEquals("HTTP 401 Unauthorized", message.getText().toString());
        assertNotNull(sdk.getSupportFragmentManager().findFragmentByTag("SplashScreenFragment"));
    }
}
