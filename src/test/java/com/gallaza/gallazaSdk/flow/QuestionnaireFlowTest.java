/*
 * Drives one questionnaire run from start to finish through the real SDK activity. BackendStandIn
 * is started for a token and told the partner requires a questionnaire, then SdkRun starts the SDK
 * with a single confirmation view. Each user action is followed by settle(), so that background
 * requests and main-looper work finish before the screen is read again. The helpers look up the
 * QuestionnaireFragment's view on every call, because rows are recycled items of its list. The
 * backend session is read at the end to check what the submit sent.
 */
package com.gallaza.gallazaSdk.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
 * The questionnaire (G23) as a partner that asks for one gets it: after the privacy policy the
 * questionnaire screen shows the stand-in's sections, refuses an invalid e-mail and goes through
 * the sections as they are answered; the last one's submit hands every section's answers to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireFlowTest {
    /**
     * The same value opens the backend session and starts the SDK, so the session checked at the
     * end is the one the SDK talked to.
     */
    private static final String TOKEN = "questionnaire-token";
    private BackendStandIn backend;
    private GallazaMainActivity sdk;

    /**
     * Runs after each test: the base URL property that points networking at the server is cleared,
     * then that server is closed.
     */
    @After
    public void stop() {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
    }

    @Test
    public void showsTheStandInsSectionsAndRefusesAnInvalidEmail() throws Exception {
        backend = BackendStandIn.startFor(TOKEN);
        // The partner info flag that puts the questionnaire after the privacy policy in this run.
        backend.session(TOKEN).partnerInfo.put("questionnaireRequired", true);
        sdk = SdkRun.start(TOKEN, new GallazaUISettingsV2.GallazaUIBuilderV2()
                .withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build());
        // The start's first requests run in the background; settling first lets the privacy policy
        // screen exist before it is looked up.
        settle();
        screen("PrivacyPolicyFragment").findViewById(R.id.btn_accept_privacy_policy).performClick();
        settle();

        View questionnaire = screen("QuestionnaireFragment");
        assertEquals("Contact details", ((TextView) questionnaire.findViewById(R.id.title_text)).getText().toString());
        // "1/3" is the first of three sections, whose titles are checked in turn below: Contact
        // details, Employment, Anything else.
        assertEquals("1/3", ((TextView) questionnaire.findViewById(R.id.progress_text)).getText().toString());
        // One reference serves every section: the test clicks this same view after each section
        // change, so the fragment keeps it while the list content changes.
        View action = questionnaire.findViewById(R.id.action_button);
        ((EditText) row(0).findViewById(2131362269)).setText("Ada Lovelace");
        // The e-mail row's field shares the idx_edit_text id with other rows, so rows are told
        // apart by list position, not by id.
        EditText email = row(1).findViewById(R.id.idx_edit_text);
        email.setText("ada@");
        // Lets the check of the typed text reach the error label and the action button before they
        // are asserted.
        settle();
        // An invalid e-mail shows its error and keeps the section from going on.
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.idx_input_error).getVisibility());
        assertFalse(action.isEnabled());
        email.setText("ada@example.com");
        settle();
        // INVISIBLE, not GONE: the hidden label keeps its space, so the check names that exact
        // state.
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.idx_input_error).getVisibility());
        assertTrue(action.isEnabled());
        action.performClick();
        settle();

        assertEquals("Employment", ((TextView) questionnaire.findViewById(R.id.title_text)).getText().toString());
        // The Employment section opens with the button off until its choice is made.
        assertFalse(action.isEnabled());
        ((ViewGroup) row(0).findViewById(2131362371)).getChildAt(1).performClick();
        settle();
        action.performClick();
        settle();
        assertEquals("Anything else", ((TextView) questionnaire.findViewById(R.id.title_text)).getText().toString());
        // Nothing has reached the server yet: the answers are held on the device until the last
        // section's submit.
        assertNull(backend.session(TOKEN).questionnaireAnswers);
        // The last section's submit PUTs every section's answers; the stand-in keeps them.
        action.performClick();
        settle();
        // The expected text is the map's toString: answers grouped by section id, each answer
        // wrapped as {value=...}. The child at index 1 of the choice group gave SELF_EMPLOYED, and
        // the untouched third section shows as extra={}.
        assertEquals("{contact={full_name={value=Ada Lovelace}, email={value=ada@example.com}},"
                + " employment={status={value=SELF_EMPLOYED}}, extra={}}",
                String.valueOf(backend.session(TOKEN).questionnaireAnswers));
        // Then the flow goes on to the issuing country, as the partner skips no country.
        assertNotNull(sdk.getSupportFragmentManager().findFragmentByTag("IdentificationSessionInitialFragment"));
    }

    /**
     * Looks the fragment up by tag on each call; SdkRun.screen throws an AssertionError when no
     * fragment has that tag.
     */
    private View screen(String tag) {
        return SdkRun.screen(sdk, tag);
    }

    /**
     * Rows come from the layout manager by adapter position, so only rows currently laid out are
     * found; any other position gives null.
     */
    private View row(int position) {
        RecyclerView list = screen("QuestionnaireFragment").findViewById(R.id.questions_list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Ten rounds, each about 100 ms of real sleep and 100 ms of main-looper time.
     */
    private void settle() throws InterruptedException {
        SdkRun.settle(sdk, 10);
    }
}
