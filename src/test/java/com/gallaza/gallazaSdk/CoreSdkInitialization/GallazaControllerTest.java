/*
 * Checks that GallazaController, obtained through getInstance, hands every later reader the
 * settings given to it, including a locale changed afterwards. It also checks that settings
 * written into a Bundle, passed through a Parcel and read back keep their token, locale and UI
 * choices, while the logging level falls back to NONE. Both tests share the one controller
 * instance, so the method run after each test puts back fresh settings and clears the logging
 * handler and composable views.
 */
package com.gallaza.gallazaSdk.CoreSdkInitialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.Parcel;

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.api.logging.GallazaSDKLoggingSettings;
import com.gallaza.gallazaSdk.api.models.GallazaDocumentSelectionTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GallazaControllerTest {

    /**
     * Runs after each test because the controller outlives the test; without it, the host settings
     * set here would still be read by the next test.
     */
    @After
    public void reset() {
        GallazaController controller = GallazaController.getInstance();
        controller.setSettings(new GallazaSettingsV2());
        controller.setGallazaLoggingHandler(null);
        controller.gallazaComposableViews = null;
    }

    /**
     * Builds one settings object with a non-default value in each field the tests check: the
     * token, the LT locale, FULL logging, language selection off and navigate-on-selection
     * documents.
     */
    private static GallazaSettingsV2 hostSettings() {
        GallazaUISettingsV2 ui = new GallazaUISettingsV2.GallazaUIBuilderV2()
                .withLanguageSelection(false)
                .withGallazaDocumentSelectionType(GallazaDocumentSelectionTypeEnum.NAVIGATE_ON_ITEM_SELECTION)
                .build();
        return new GallazaSettingsV2.GallazaBuilderV2()
                .withAuthToken("token-1")
                .withSelectedLocale(GallazaLocaleEnum.LT)
                .withLogging(GallazaSDKLoggingSettings.GallazaSDKLoggingEnum.FULL)
                .withGallazaUISettingsV2(ui)
                .build();
    }

    @Test
    public void settingsHandedToTheControllerReachEveryReader() {
        GallazaController.getInstance().setSettings(hostSettings());

        // Readers obtain the controller anew each time, as the screens do.
        assertSame(GallazaController.getInstance(), GallazaController.getInstance());
        GallazaSettingsV2 read = GallazaController.getInstance().getSettings();
        assertEquals("token-1", read.getAuthToken());
        // The enum value LT is read back as the lower-case code lt.
        assertEquals("lt", read.getSelectedLocale());
        assertEquals(GallazaSDKLoggingSettings.GallazaSDKLoggingEnum.FULL, read.getGallazaSDKLoggingEnum());
        assertFalse(read.getGallazaUISettingsV2().isLanguageSelectionNeeded());
        assertFalse(read.getFaceAuthenticationInitialization().isFaceAuthentication());

        // A language picked in the flow is what the next reader sees.
        GallazaController.getInstance().getSettings().setSelectedLocale("de");
        assertEquals("de", GallazaController.getInstance().getSettings().getSelectedLocale());
    }

    @Test
    public void settingsSurviveTheSavedStateAndComeBackToTheController() {
        Bundle saved = new Bundle();
        saved.putParcelable("GALLAZA_SETTINGS_KEY", hostSettings());
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        // Rewinds the parcel so the Bundle is read from its start rather than from past the
        // written data.
        parcel.setDataPosition(0);
        Bundle restoredBundle = Bundle.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The restored Bundle needs the SDK's class loader to resolve GallazaSettingsV2 when the
        // parcelable is read.
        restoredBundle.setClassLoader(GallazaSettingsV2.class.getClassLoader());

        GallazaSettingsV2 restored = restoredBundle.getParcelable("GALLAZA_SETTINGS_KEY");
        GallazaController.getInstance().setSettings(restored);

        GallazaSettingsV2 read = GallazaController.getInstance().getSettings();
        assertEquals("token-1", read.getAuthToken());
        assertEquals("lt", read.getSelectedLocale());
        assertEquals(GallazaDocumentSelectionTypeEnum.NAVIGATE_ON_ITEM_SELECTION,
                read.getGallazaUISettingsV2().getGallazaDocumentSelectionType());
        assertFalse(read.getGallazaUISettingsV2().isLanguageSelectionNeeded());
        // The logging level is not parcelled and comes back as its default.
        assertEquals(GallazaSDKLoggingSettings.GallazaSDKLoggingEnum.NONE, read.getGallazaSDKLoggingEnum());
    }
}
