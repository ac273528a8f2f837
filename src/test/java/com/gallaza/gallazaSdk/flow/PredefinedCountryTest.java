package com.gallaza.gallazaSdk.flow;

import static com.gallaza.gallazaSdk.flow.SdkRun.click;
import static com.gallaza.gallazaSdk.flow.SdkRun.screen;
import static com.gallaza.gallazaSdk.flow.SdkRun.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.survey.theme2.PredefinedCountryFragment;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The predefined country: a token whose issuing country the partner preset (DE) gets that
 * country alone in the country list; after the privacy policy the predefined-country screen shows
 * it, and its continue starts the session and opens the document selection with DE's documents.
 */
@RunWith(RobolectricTestRunner.class)
public class PredefinedCountryTest {
    private static final String TOKEN = "predefined-token";
    private BackendStandIn backend;

    @After
    public void stop() {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
    }

    /** Starts the SDK with a token whose issuing country the partner preset, and accepts the privacy policy. */
    private GallazaMainActivity startWithPreset(String country) throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        BackendStandIn.Session session = backend.session(TOKEN);
        session.country = country;
        session.countryPreset = true;
        GallazaMainActivity sdk = SdkRun.start(TOKEN, null);
        settle(sdk, 15);
        click(sdk, screen(sdk, "PrivacyPolicyFragment").findViewById(R.id.btn_accept_privacy_policy));
        return sdk;
    }

    @Test
    public void presetCountryIsShownAndContinuesToItsDocuments() throws Exception {
        GallazaMainActivity sdk = startWithPreset("DE");

        assertTrue(sdk.getSupportFragmentManager().findFragmentByTag("IdentificationSessionInitialFragment") instanceof PredefinedCountryFragment);
        View predefined = screen(sdk, "IdentificationSessionInitialFragment");
        assertEquals("Germany", ((TextView) predefined.findViewById(R.id.textViewContentText)).getText().toString());
        click(sdk, predefined.findViewById(R.id.gallazaButtonContainerBottomButtonLayout));

        assertTrue(backend.session(TOKEN).started);
        RecyclerView documents = screen(sdk, "DocumentSelectionFragment").findViewById(R.id.gallazaDocItems);
        assertEquals(3, documents.getAdapter().getItemCount());
    }

    /** A preset country whose flag the app lacks is shown with the unknown-country flag. */
    @Test
    public void presetCountryWithoutAFlagShowsTheUnknownFlag() throws Exception {
        GallazaMainActivity sdk = startWithPreset("EE");

        View predefined = screen(sdk, "IdentificationSessionInitialFragment");
        assertEquals("Estonia", ((TextView) predefined.findViewById(R.id.textViewContentText)).getText().toString());
        PredefinedCountryFragment fragment = (PredefinedCountryFragment) sdk.getSupportFragmentManager().findFragmentByTag("IdentificationSessionInitialFragment");
        assertEquals(R.drawable.gallaza_ic_documents_issuing_country_selection_flag_unknown, shadowOf(fragment.getIllustrationView().getDrawable()).getCreatedFromResId());
    }
}
