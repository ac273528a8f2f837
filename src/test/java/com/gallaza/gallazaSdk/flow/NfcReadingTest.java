package com.gallaza.gallazaSdk.flow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import nfcchip.ChipStandIn;

import org.jmrtd.lds.LDSFile;
import org.jmrtd.lds.icao.COMFile;
import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.MRZInfo;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * The NFC step (B51-B53) of a partner that requires NFC: the chipped passport's flow opens the
 * reading screen, which gets the chip's keys from nfc/init; a tag of the stand-in chip is read
 * (BAC, EF.COM, the data groups it lists, EF.SOD) and its data groups reach nfc/process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NfcReadingTest.ChipIsoDep.class)
public class NfcReadingTest {
    private static final String TOKEN = "nfc-token";
    private BackendStandIn backend;
    private GallazaMainActivity sdk;

    /** IsoDep of the device: its commands go to the stand-in chip held to the phone. */
    @Implements(IsoDep.class)
    public static class ChipIsoDep extends ShadowIsoDep {
        static ChipStandIn chip;

        @Implementation
        @Override
        protected byte[] transceive(byte[] command) throws IOException {
            return chip.transceive(command);
        }
    }

    @After
    public void stop() {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
    }

    @Test
    public void readsTheStandInChipToNfcProcess() throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        BackendStandIn.Session session = backend.session(TOKEN);
        session.partnerInfo.put("nfc_required", true);
        session.nfcKeyValues.put("DOCUMENT_NUMBER", "LT1234567");
        session.nfcKeyValues.put("DATE_OF_BIRTH", "900101");
        session.nfcKeyValues.put("EXPIRY_DATE", "300101");
        byte[] dg1 = new DG1File(new MRZInfo("P", "LTU", "LOVELACE", "ADA", "LT1234567", "LTU", "900101",
                net.sf.scuba.data.Gender.FEMALE, "300101", "")).getEncoded();
        byte[] com = new COMFile("1.7", "4.0.0", new int[] {LDSFile.EF_DG1_TAG}).getEncoded();
        ChipIsoDep.chip = new ChipStandIn("LT1234567", "900101", "300101").file(0x011E, com).file(0x0101, dg1)
                .file(0x011D, new byte[] {0x77, 0x03, 0x30, 0x01, 0x00});
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);

        sdk = SdkRun.start(TOKEN, null);
        settle();
        screen("PrivacyPolicyFragment").findViewById(R.id.btn_accept_privacy_policy).performClick();
        settle();
        ((RecyclerView) screen("IdentificationSessionInitialFragment").findViewById(R.id.recyclerViewCountries)).getChildAt(0).performClick();
        settle();
        ((RecyclerView) screen("DocumentSelectionFragment").findViewById(R.id.gallazaDocItems)).getChildAt(1).performClick();
        settle();
        // The flow's NFC step, as the view model's navigate() opens it when the chip is to be read next.
        sdk.getViewModel().uiLiveDataHolder.nfcEvent.setValue(new app.flow.BooleanEvent(true));
        settle();
        screen("NFCReadingFragment");

        Tag tag = Tag.createMockTag(new byte[] {1, 2, 3, 4}, new int[] {TagTechnology.ISO_DEP}, new Bundle[] {new Bundle()}, 1L);
        shadowOf(NfcAdapter.getDefaultAdapter(sdk)).dispatchTagDiscovered(tag);
        settle();
        System.out.println("Chip commands: " + ChipIsoDep.chip.log + " process: " + session.nfcDataGroups + " failed: " + session.nfcFailures);
        assertEquals(Base64.encodeToString(dg1, Base64.NO_WRAP), session.nfcDataGroups.get("DG1"));
        assertEquals(Base64.encodeToString(com, Base64.NO_WRAP), session.nfcDataGroups.get("COM"));
    }

    private View screen(String tag) {
        return SdkRun.screen(sdk, tag);
    }

    private void settle() throws InterruptedException {
        SdkRun.settle(sdk, 15);
    }
}
