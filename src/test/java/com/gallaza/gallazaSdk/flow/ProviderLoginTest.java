package com.gallaza.gallazaSdk.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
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

    /** A captcha: its screen shows the stand-in's image of the code; the code typed reaches the stand-in and the flow goes on. */
    @Test
    public void answersACaptcha() throws Exception {
        BackendStandIn.Session session = loginWith("CAPTCHA");
        View captcha = screen("MFACaptchaMethodFragment");
        assertNotNull(((ImageView) captcha.findViewById(R.id.captcha_image)).getDrawable());
        ((EditText) captcha.findViewById(R.id.code_edit_text)).setText(session.mfaSentCode);
        SdkRun.click(sdk, captcha.findViewById(R.id.positive_btn));
        assertEquals("[{field=CAPTCHA, input=" + session.mfaSentCode + "}]", session.mfaAnswers.toString());
        screen("IdentificationSessionInitialFragment");
    }

    /** A one-time code: the code screen names where it was sent; the code typed reaches the stand-in. */
    @Test
    public void answersAOneTimeCode() throws Exception {
        BackendStandIn.Session session = loginWith("ONE_TIME_CODE");
        View code = screen("MFAGeneralFragment");
        assertEquals(sdk.getString(R.string.urjanet_mfa_otp_title), ((TextView) code.findViewById(R.id.mfa_general_title)).getText().toString());
        assertTrue(((TextView) code.findViewById(R.id.mfa_general_subtitle)).getText().toString().endsWith(" ***12"));
        ((EditText) code.findViewById(R.id.mfa_general_code_edit_text)).setText(session.mfaSentCode);
        SdkRun.click(sdk, code.findViewById(R.id.mfa_general_positive_btn));
        assertEquals("[{field=ONE_TIME_CODE, input=" + session.mfaSentCode + "}]", session.mfaAnswers.toString());
        screen("IdentificationSessionInitialFragment");
    }

    /** The code's method: the stand-in's options are offered, the one picked reaches the stand-in. */
    @Test
    public void answersTheCodeMethodSelection() throws Exception {
        BackendStandIn.Session session = loginWith("MFA_RESPONSE_CODE_METHOD");
        Spinner methods = screen("MFAMethodSelectionFragment").findViewById(R.id.mfaMethodSelectionMethodsSpinner);
        assertEquals(2, methods.getAdapter().getCount());
        methods.setSelection(1);
        settle();
        SdkRun.click(sdk, screen("MFAMethodSelectionFragment").findViewById(R.id.mfaMethodSelectionSelectMfaCodeButton));
        assertEquals("[{field=MFA_RESPONSE_CODE_METHOD, input=email a***@example.com}]", session.mfaAnswers.toString());
        screen("IdentificationSessionInitialFragment");
    }

    /** The method screen's language button opens the language selection. */
    @Test
    public void theMethodScreensLanguageButtonOpensTheLanguages() throws Exception {
        loginWith("MFA_RESPONSE_CODE_METHOD");
        SdkRun.click(sdk, screen("MFAMethodSelectionFragment").findViewById(R.id.languageSelectionButton));
        screen("LanguageSelectionFragment");
    }

    /** A notification approved on the phone: nothing to type, its continue goes on without an answer. */
    @Test
    public void goesOnAfterANotification() throws Exception {
        BackendStandIn.Session session = loginWith("NOTIFICATION");
        View notification = screen("MFAGeneralFragment");
        assertEquals(sdk.getString(R.string.urjanet_mfa_notification_title), ((TextView) notification.findViewById(R.id.mfa_general_title)).getText().toString());
        assertEquals(View.INVISIBLE, notification.findViewById(R.id.mfa_general_code_edit_text).getVisibility());
        SdkRun.click(sdk, notification.findViewById(R.id.mfa_general_positive_btn));
        assertEquals(0, session.mfaAnswers.size());
        screen("IdentificationSessionInitialFragment");
    }

    /** The stand-in's account logged in at the first provider, whose MFA is the given challenge. */
    private BackendStandIn.Session loginWith(String challenge) throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        BackendStandIn.Session session = backend.session(TOKEN);
        session.partnerInfo.put("checkUrjanet", true);
        session.mfaChallenge = challenge;
        sdk = SdkRun.start(TOKEN, null);
        SdkRun.settle(sdk, 15);
        SdkRun.click(sdk, screen("PrivacyPolicyFragment").findViewById(R.id.btn_accept_privacy_policy));
        SdkRun.click(sdk, ((RecyclerView) screen("ProviderSelectionFragment").findViewById(R.id.providerListRecyclerView)).getChildAt(0));
        login("correct-horse");
        return session;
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
