package com.gallaza.gallazaSdk.flow;

import static com.gallaza.gallazaSdk.flow.SdkRun.pickDocument;
import static com.gallaza.gallazaSdk.flow.SdkRun.screen;
import static com.gallaza.gallazaSdk.flow.SdkRun.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.util.Base64;

import backend.BackendStandIn;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * The NFC step (B51-B53) of a partner that requires NFC: the chipped passport picked, its flow opens
 * the reading screen, which gets the chip's keys from nfc/init; a tag of the stand-in chip is read
 * (BAC, EF.COM, the data groups it lists, EF.SOD) and its data groups reach nfc/process, or its
 * failure nfc/failed; then the flow goes on to the passport's next step.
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
        public static ChipStandIn chip;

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
        BackendStandIn.Session session = readChip(chip("900101").file(0x011D, new byte[] {0x77, 0x03, 0x30, 0x01, 0x00}));
        assertEquals(Base64.encodeToString(dg1, Base64.NO_WRAP), session.nfcDataGroups.get("DG1"));
        assertEquals(Base64.encodeToString(com, Base64.NO_WRAP), session.nfcDataGroups.get("COM"));
        assertEquals("dwMwAQA=", session.nfcDataGroups.get("SOD"));
        assertEquals(0, session.nfcFailures.size());
        // After nfc/process the flow goes on to the passport's next step.
        screen(sdk, "DocumentsCameraSessionFragment");
    }

    /** A chip whose keys are not the ones nfc/init gave refuses BAC: the reading is reported failed and the flow goes on. */
    @Test
    public void aChipThatRefusesTheKeysIsReportedToNfcFailed() throws Exception {
        BackendStandIn.Session session = readChip(chip("900102"));
        assertEquals(null, session.nfcDataGroups);
        assertEquals(java.util.Collections.singletonList("NFC_FAILED"), session.nfcFailures);
        screen(sdk, "DocumentsCameraSessionFragment");
    }

    /** No document held to the phone within the reading screen's minute: nfc/failed takes the timeout, the timeout screen follows. */
    @Test
    public void aReadingThatTimesOutIsReportedToNfcFailed() throws Exception {
        BackendStandIn.Session session = openReading(chip("900101"));
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        settle(sdk, 15);
        assertEquals(java.util.Collections.singletonList("NFC_TIMEOUT"), session.nfcFailures);
        screen(sdk, "NFCReadingTimeOutFragment");
    }

    /** A chip without EF.SOD: its data groups still reach nfc/process, without SOD. */
    @Test
    public void aChipWithoutSodStillSendsItsDataGroups() throws Exception {
        BackendStandIn.Session session = readChip(chip("900101"));
        assertEquals(Base64.encodeToString(dg1, Base64.NO_WRAP), session.nfcDataGroups.get("DG1"));
        assertEquals(false, session.nfcDataGroups.containsKey("SOD"));
    }

    private byte[] dg1;
    private byte[] com;

    /** The passport's chip (COM, DG1) whose BAC keys take this birth date. */
    private ChipStandIn chip(String dateOfBirth) throws Exception {
        dg1 = new DG1File(new MRZInfo("P", "LTU", "LOVELACE", "ADA", "LT1234567", "LTU", "900101",
                net.sf.scuba.data.Gender.FEMALE, "300101", "")).getEncoded();
        com = new COMFile("1.7", "4.0.0", new int[] {LDSFile.EF_DG1_TAG}).getEncoded();
        return new ChipStandIn("LT1234567", dateOfBirth, "300101").file(0x011E, com).file(0x0101, dg1);
    }

    /**
     * A partner with nfc_required: the passport picked, its flow opens the NFC reading screen, nfc/init gives
     * the keys, and the chip is held to the phone.
     */
    private BackendStandIn.Session readChip(ChipStandIn chip) throws Exception {
        BackendStandIn.Session session = openReading(chip);
        Tag tag = Tag.createMockTag(new byte[] {1, 2, 3, 4}, new int[] {TagTechnology.ISO_DEP}, new Bundle[] {new Bundle()}, 1L);
        shadowOf(NfcAdapter.getDefaultAdapter(sdk)).dispatchTagDiscovered(tag);
        settle(sdk, 15);
        System.out.println("Chip commands: " + chip.log + " process: " + session.nfcDataGroups + " failed: " + session.nfcFailures);
        settle(sdk, 15);
        return session;
    }

    private BackendStandIn.Session openReading(ChipStandIn chip) throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        BackendStandIn.Session session = backend.session(TOKEN);
        session.partnerInfo.put("nfc_required", true);
        session.nfcKeyValues.put("DOCUMENT_NUMBER", "LT1234567");
        session.nfcKeyValues.put("DATE_OF_BIRTH", "900101");
        session.nfcKeyValues.put("EXPIRY_DATE", "300101");
        ChipIsoDep.chip = chip;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);

        sdk = SdkRun.start(TOKEN, null);
        pickDocument(sdk, 1);
        // The chipped passport's flow starts with its NFC step: the reading screen.
        screen(sdk, "NFCReadingFragment");
        return session;
    }
}
