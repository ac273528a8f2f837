package com.gallaza.gallazaSdk.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The utility-provider login (B46-B50) as a partner that asks for it gets it: after the privacy
 * policy the stand-in's providers are listed; a wrong password is refused with the provider-login
 * dialog; the right one is answered with the stand-in's security question, whose answer the
 * stand-in gets before the flow goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderLoginTest {
    private static final String TOKEN = "provider-token";
    private BackendStandIn backend;
    private GallazaMainActivity sdk;

    @After
    public void stop() {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
    }

    @Test
    public void logsInAnswersTheMfaQuestionAndRefusesAWrongPassword() throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        backend.session(TOKEN).partnerInfo.put("checkUrjanet", true);
        sdk = SdkRun.start(TOKEN, new GallazaUISettingsV2.GallazaUIBuilderV2()
                .withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build());
        settle();
        screen("PrivacyPolicyFragment").findViewById(R.id.btn_accept_privacy_policy).performClick();
        settle();

        RecyclerView providers = screen("ProviderSelectionFragment").findViewById(R.id.providerListRecyclerView);
        assertEquals(2, providers.getAdapter().getItemCount());
        providers.getLayoutManager().findViewByPosition(0).performClick();
        settle();

        // A wrong password: the stand-in refuses the login, the code shows its retry dialog.
        login("wrong");
        AlertDialog refused = sdk.getCurrentDialog();
        assertTrue(refused.isShowing());
        assertEquals(sdk.getString(R.string.gallaza_provider_could_not_login_try_again_title),
                ((TextView) refused.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        refused.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();

        // The right one: the stand-in's security question is asked and answered.
        login("correct-horse");
        View mfa = screen("MFAGeneralFragment");
        assertEquals("Name of your first pet?", ((TextView) mfa.findViewById(R.id.mfa_general_subtitle)).getText().toString());
        ((EditText) mfa.findViewById(R.id.mfa_general_code_edit_text)).setText("Rex");
        settle();
        mfa.findViewById(R.id.mfa_general_positive_btn).performClick();
        settle();

        BackendStandIn.Session session = backend.session(TOKEN);
        assertEquals("[{username=ada, providerId=city-power, accepted=false}, {username=ada, providerId=city-power, accepted=true}]",
                session.providerLogins.toString());
        assertEquals("[{field=QUESTION, input=Rex}]", session.mfaAnswers.toString());
        assertTrue(sdk.getSupportFragmentManager().findFragmentByTag("IdentificationSessionInitialFragment") != null);
    }

    private void login(String password) throws InterruptedException {
        View login = screen("ProviderLoginFragment");
        ((EditText) login.findViewById(R.id.providerLoginUsernameInput)).setText("ada");
        ((EditText) login.findViewById(R.id.providerLoginPasswordInput)).setText(password);
        settle();
        login.findViewById(R.id.providerLoginContinueButton).performClick();
        settle();
    }

    private View screen(String tag) {
        return SdkRun.screen(sdk, tag);
    }

    private void settle() throws InterruptedException {
        SdkRun.settle(sdk, 15);
    }
}
