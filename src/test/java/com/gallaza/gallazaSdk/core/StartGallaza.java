package com.gallaza.gallazaSdk.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The identity SDK's start, as its caller starts it: a host activity hands GallazaController the
 * settings with an auth token, against the backend stand-in; the run accepts the privacy policy,
 * picks the first country and the second document, and prints each screen and what the server holds.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGallaza {
    private GallazaMainActivity sdk;
    private BackendStandIn backend;

    @Test
    public void start() throws Exception {
        backend = BackendStandIn.startFor("start-token");
        try {
            System.setProperty(ConstsNetworking.BASE_URL_PROPERTY, backend.getBaseUrl());
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            GallazaUISettingsV2 ui = new GallazaUISettingsV2.GallazaUIBuilderV2()
                    .withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build();
            GallazaSettingsV2 settings = new GallazaSettingsV2.GallazaBuilderV2()
                    .withAuthToken("start-token").withGallazaUISettingsV2(ui).build();
            GallazaController.getInstance().startIdentification(host, settings);
            sdk = Robolectric.buildActivity(GallazaMainActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
            show();
            step(find("PrivacyPolicyFragment", R.id.btn_accept_privacy_policy));
            step(((RecyclerView) find("IdentificationSessionInitialFragment", R.id.recyclerViewCountries)).getChildAt(0));
            step(((RecyclerView) find("DocumentSelectionFragment", R.id.gallazaDocItems)).getChildAt(1));
            step(find("DocumentSelectionFragment", R.id.gallazaBottomButton));
        } finally {
            System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
            backend.close();
        }
    }

    /**
     * Issue 16's run, chosen with -Dgallaza.scenario=questionnaire: a partner that asks for the
     * questionnaire; after the privacy policy its three sections are answered and the last one PUTs
     * the answers, which the stand-in prints.
     */
    @Test
    public void questionnaire() throws Exception {
        org.junit.Assume.assumeTrue("questionnaire".equals(System.getProperty("gallaza.scenario")));
        backend = BackendStandIn.startFor("start-token");
        backend.session("start-token").partnerInfo.put("questionnaireRequired", true);
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            GallazaUISettingsV2 ui = new GallazaUISettingsV2.GallazaUIBuilderV2()
                    .withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build();
            GallazaController.getInstance().startIdentification(host, new GallazaSettingsV2.GallazaBuilderV2()
                    .withAuthToken("start-token").withGallazaUISettingsV2(ui).build());
            sdk = Robolectric.buildActivity(GallazaMainActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
            show();
            step(find("PrivacyPolicyFragment", R.id.btn_accept_privacy_policy));
            ((android.widget.EditText) row(0).findViewById(2131362269)).setText("Ada Lovelace");
            ((android.widget.EditText) row(1).findViewById(R.id.idx_edit_text)).setText("ada@example.com");
            step(find("QuestionnaireFragment", R.id.action_button));
            step(((android.view.ViewGroup) row(0).findViewById(2131362371)).getChildAt(0));
            step(find("QuestionnaireFragment", R.id.action_button));
            step(find("QuestionnaireFragment", R.id.action_button));
            System.out.println("Server holds the questionnaire answers: " + backend.session("start-token").questionnaireAnswers);
        } finally {
            System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
            backend.close();
        }
    }

    private View row(int position) {
        RecyclerView list = (RecyclerView) find("QuestionnaireFragment", R.id.questions_list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private View find(String tag, int id) {
        return sdk.getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(id);
    }

    private void step(View clicked) throws InterruptedException {
        clicked.performClick();
        show();
    }

    private void show() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        BackendStandIn.Session session = backend.session("start-token");
        for (Fragment f : sdk.getSupportFragmentManager().getFragments()) {
            System.out.println("Screen: " + f.getTag() + " (server: country " + session.country + ", document " + session.documentType + ")");
        }
    }
}
