package com.gallaza.gallazaSdk.flow;

import static com.gallaza.gallazaSdk.flow.SdkRun.click;
import static com.gallaza.gallazaSdk.flow.SdkRun.screen;
import static com.gallaza.gallazaSdk.flow.SdkRun.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.language.adapter.LocaleAdapter;
import app.language.model.LocaleItem;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaLocaleEnum;
import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The language selection from the privacy policy's language button: picking Deutsch sets the
 * settings' locale and the resources' locale, and the policy comes back in German. With the default
 * UI settings, Leave in the exit dialog opens the additional-support screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageAndSupportTest {
    private static final String TOKEN = "language-token";
    private BackendStandIn backend;
    private GallazaMainActivity sdk;

    @After
    public void stop() {
        // The base URL is a JVM-wide system property, so it is cleared after each test to keep it
        // from carrying over into later tests.
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
    }

    @Test
    public void pickedLanguageChangesThePolicyShown() throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        // LinkedHashMap keeps the languages in the order put, English then German, when the
        // partner info is built.
        Map<String, Object> policies = new LinkedHashMap<>();
        policies.put("en", "<p>Privacy policy</p>");
        policies.put("de", "<p>Datenschutzerkl\u00e4rung</p>");
        Map<String, Object> personalisation = new LinkedHashMap<>();
        personalisation.put("showPrivacyPolicy", true);
        personalisation.put("privacyPolicyViews", policies);
        backend.session(TOKEN).partnerInfo.put("personalisation", personalisation);
        sdk = SdkRun.start(TOKEN, new GallazaUISettingsV2.GallazaUIBuilderV2()
                .withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build());
        settle(sdk, 10);
        // The policy is read back from the WebView's last loadDataWithBaseURL call; before any
        // pick the English HTML is expected.
        assertTrue(shadowOf((WebView) screen(sdk, "PrivacyPolicyFragment").findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("Privacy policy"));

        screen(sdk, "PrivacyPolicyFragment").findViewById(R.id.ivSection).performClick();
        settle(sdk, 10);
        RecyclerView locales = screen(sdk, "LanguageSelectionFragment").findViewById(R.id.localeList);
        LocaleAdapter adapter = (LocaleAdapter) locales.getAdapter();
        // Linear search for the DE entry's position in the adapter's items; the loop has no bound,
        // so it relies on DE being listed.
        int german = 0;
        while (((LocaleItem) adapter.items.get(german)).localeEnum != GallazaLocaleEnum.DE) {
            german++;
        }
        // Scrolling first and settling lets the row be laid out, since findViewByPosition only
        // finds views the layout manager has bound.
        locales.scrollToPosition(german);
        settle(sdk, 10);
        locales.getLayoutManager().findViewByPosition(german).performClick();
        settle(sdk, 10);

        // The pick is checked in two places: the controller's settings and the activity's resource
        // configuration.
        assertEquals("de", GallazaController.getInstance().getSettings().getSelectedLocale());
        assertEquals("de", sdk.getResources().getConfiguration().getLocales().get(0).getLanguage());
        View policy = screen(sdk, "PrivacyPolicyFragment");
        assertTrue(shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("Datenschutzerkl\u00e4rung"));
    }

    @Test
    public void leaveInTheExitDialogOpensTheSupportScreen() throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        // Null UI settings give the defaults, under which Leave leads to the support screen.
        sdk = SdkRun.start(TOKEN, null);
        settle(sdk, 10);
        click(sdk, screen(sdk, "PrivacyPolicyFragment").findViewById(R.id.btn_accept_privacy_policy));
        click(sdk, ((RecyclerView) screen(sdk, "IdentificationSessionInitialFragment").findViewById(R.id.recyclerViewCountries)).getChildAt(0));
        click(sdk, sdk.findViewById(R.id.gallazaViewBackButtonImageVIew));
        // The back button's exit dialog is the last one Robolectric recorded.
        androidx.appcompat.app.AlertDialog exit = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Leave is the dialog's negative button.
        exit.getButton(android.app.Dialog.BUTTON_NEGATIVE).performClick();
        settle(sdk, 10);

        TextView email = screen(sdk, "AdditionalSupportFragment").findViewById(R.id.email_text);
        // endsWith allows for text placed before the address.
        assertTrue(email.getText().toString().endsWith("support@vendor.example"));
    }
}
