package com.gallaza.gallazaSdk.flow;

import static com.gallaza.gallazaSdk.flow.SdkRun.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.ui.GallazaComposableViews;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The custom-views dialog (B12 tag 0): a host that supplies its own composable views to a partner
 * without full customization is stopped by the partner-info gate, which shows the dialog; its
 * link opens the documentation, its Okay closes it, and the flow stays at the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsDialogTest {
    private static final String TOKEN = "custom-views-token";
    private BackendStandIn backend;

    @After
    public void stop() {
        // The controller is a process-wide singleton, so views left here would put every later
        // test in this JVM in front of the same gate.
        GallazaController.getInstance().gallazaComposableViews = null;
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
    }

    @Test
    public void composableViewsWithoutFullCustomizationShowTheDialog() throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        // Set before SdkRun.start so the session's partner info already carries the flag when the
        // SDK asks for it at start-up.
        backend.session(TOKEN).partnerInfo.put("isSdkFullCustomization", false);
        // Both arguments are null: the test needs only that some composable views are present.
        GallazaController.getInstance().gallazaComposableViews = new GallazaComposableViews(null, null);
        GallazaMainActivity sdk = SdkRun.start(TOKEN, null);
        settle(sdk, 15);

        // Robolectric records each dialog shown, so the newest one is the gate's dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Custom Views Are Not Allowed", ((TextView) dialog.findViewById(R.id.gallazaDialogTitle)).getText().toString());
        dialog.findViewById(R.id.gallazaDialogLink).performClick();
        // getNextStartedActivity takes the intent the link started off the activity's queue, so a
        // missing start would give null here.
        assertEquals("android.intent.action.VIEW", shadowOf(sdk).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.gallazaDialogOkButton).performClick();
        settle(sdk, 5);
        assertFalse(dialog.isShowing());
        // With no privacy-policy fragment present, the Okay left the flow where it stopped instead
        // of moving it on.
        assertNull(sdk.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyFragment"));
    }
}
