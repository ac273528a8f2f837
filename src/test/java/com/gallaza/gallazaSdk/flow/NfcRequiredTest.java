package com.gallaza.gallazaSdk.flow;

import static com.gallaza.gallazaSdk.flow.SdkRun.click;
import static com.gallaza.gallazaSdk.flow.SdkRun.screen;
import static com.gallaza.gallazaSdk.flow.SdkRun.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.nfc.NfcAdapter;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * The NFC-required screen (B55, B15's NFC branch): a partner that requires NFC on a device whose
 * NFC is off is stopped by the partner-info gate, which opens the NFC-required screen in place of
 * the privacy policy; its settings button opens the system's NFC settings, its cancel ends the flow
 * with NFC_REQUIRED_ERROR.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcRequiredTest {
    private static final String TOKEN = "nfc-off-token";
    private BackendStandIn backend;

    @After
    public void stop() {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
    }

    @Test
    public void nfcOffOpensTheNfcRequiredScreen() throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        backend.session(TOKEN).partnerInfo.put("nfc_required", true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(false);
        GallazaMainActivity sdk = SdkRun.start(TOKEN, null);
        settle(sdk, 15);

        assertNull(sdk.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyFragment"));
        ViewGroup required = (ViewGroup) screen(sdk, "NFCRequiredFragment");
        click(sdk, required.getChildAt(1));
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(sdk).getNextStartedActivity().getAction());
        // Its cancel reports NFC_REQUIRED_ERROR: the error dialog shows it, and its OK ends the flow for the caller.
        click(sdk, required.getChildAt(2));
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("NFC_REQUIRED_ERROR", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        click(sdk, error.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(sdk.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sdk).getResultCode());
    }
}
