/*
 * Covers the rest of the questionnaire screen in two tests, both started by openQuestionnaire.
 * They act only through views, dialogs and activity results, and every action is followed by
 * SdkRun's settling so network replies and looper work land first. The helpers (row, list, edit,
 * text, title, progress) fetch the QuestionnaireFragment's view again on each call, because the
 * rebuild test recreates that view and list rows are recycled. The backend session's stored
 * answers map is the final check of what the last submit sent.
 */
package com.gallaza.gallazaSdk.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.ui.DocumentCameraTest;
import backend.BackendStandIn;

import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The questionnaire's parts that QuestionnaireFlowTest does not reach, in one run through the
 * screen: URL and phone answers checked as they are typed, a question shown for its trigger answer,
 * the back button's history with the answers restored, the date, country and list pickers, the
 * file option, and the last section's PUT of everything answered.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionnairePartsTest {
    /**
     * The value the backend session is opened under and the SDK is started with.
     */
    private static final String TOKEN = "questionnaire-parts-token";
    private BackendStandIn backend;
    private GallazaMainActivity sdk;

    /**
     * Clears the base URL property and closes the server; every test has set both up through
     * openQuestionnaire.
     */
    @After
    public void stop() {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
    }

    /** The SDK started with a questionnaire required, past the privacy screen to the questionnaire's first section. */
    private void openQuestionnaire() throws Exception {
        // Each test gets its own server, whose session is told the partner requires a
        // questionnaire.
        backend = BackendStandIn.startFor(TOKEN);
        backend.session(TOKEN).partnerInfo.put("questionnaireRequired", true);
        // Null UI settings make SdkRun build the settings without withGallazaUISettingsV2, so the
        // SDK's default screens are used.
        sdk = SdkRun.start(TOKEN, null);
        SdkRun.settle(sdk, 10);
        // SdkRun.click settles 15 rounds after the accept, so the first section is shown when this
        // returns.
        SdkRun.click(sdk, SdkRun.screen(sdk, "PrivacyPolicyFragment").findViewById(R.id.btn_accept_privacy_policy));
    }

    @Test
    public void answersEveryPartAndGoesBackWithTheAnswersRestored() throws Exception {
        openQuestionnaire();
        // The same action button is reused for every section below, including after back.
        View action = SdkRun.screen(sdk, "QuestionnaireFragment").findViewById(R.id.action_button);

        // Row 0's field has its own id, while rows 1 to 3 use idx_edit_text.
        edit(0, 2131362269, "Ada Lovelace");
        edit(1, R.id.idx_edit_text, "ada@example.com");
        // A bad website and a bad phone number each show their error and hold the section back.
        for (String[] typed : new String[][] {{"2", "not a url", "https://example.com"}, {"3", "12", "+1 650 253 0000"}}) {
            int row = Integer.parseInt(typed[0]);
            edit(row, R.id.idx_edit_text, typed[1]);
            assertEquals(View.VISIBLE, row(row).findViewById(R.id.idx_input_error).getVisibility());
            assertFalse(action.isEnabled());
            edit(row, R.id.idx_edit_text, typed[2]);
            assertEquals(View.INVISIBLE, row(row).findViewById(R.id.idx_input_error).getVisibility());
            assertTrue(action.isEnabled());
        }
        // Goes on to the Employment section.
        SdkRun.click(sdk, action);

        // The school question is asked only of a student: it appears on that answer, required.
        assertEquals(1, list().getAdapter().getItemCount());
        // The child at index 2 is the answer later submitted as STUDENT; choosing it adds the
        // school question as a second list item.
        SdkRun.click(sdk, ((ViewGroup) row(0).findViewById(2131362371)).getChildAt(2));
        assertEquals(2, list().getAdapter().getItemCount());
        // The added question is required and still empty, so the section is held back until it is
        // answered.
        assertFalse(action.isEnabled());
        edit(1, 2131362269, "Open University");
        assertTrue(action.isEnabled());

        // Back returns to the contact details with their answers; going on again restores this section's.
        SdkRun.click(sdk, SdkRun.screen(sdk, "QuestionnaireFragment").findViewById(R.id.back_button));
        // Back shows the previous section with the typed values put back into its rows.
        assertEquals("Contact details", title());
        assertEquals("Ada Lovelace", text(0, 2131362269));
        assertEquals("+1 650 253 0000", text(3, R.id.idx_edit_text));
        SdkRun.click(sdk, action);
        assertEquals("Employment", title());
        // Going on again re-checks the earlier radio choice and refills the dependent row, so that
        // answer was kept across back.
        assertTrue(((RadioButton) ((ViewGroup) row(0).findViewById(2131362371)).getChildAt(2)).isChecked());
        assertEquals("Open University", text(1, 2131362269));
        SdkRun.click(sdk, action);

        // The date picker, the country dropdown, the file option and the choice list answer the last section's rows.
        assertEquals("Anything else", title());
        SdkRun.click(sdk, row(1).findViewById(2131362481));
        // The click opens a DatePickerDialog, taken as the latest dialog shown.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May and the field then reads 1990-05-17.
        date.updateDate(1990, 4, 17);
        SdkRun.click(sdk, date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1990-05-17", text(1, 2131362481));
        SdkRun.click(sdk, row(2).findViewById(2131362480));
        RecyclerView countries = ShadowDialog.getLatestDialog().findViewById(2131362375);
        // The first country's label is read before the click, so the test depends on no particular
        // country. Only the two-capital-letter shape of the submitted code is checked below.
        String country = ((TextView) countries.getChildAt(0)).getText().toString();
        SdkRun.click(sdk, countries.getChildAt(0));
        assertEquals(country, text(2, 2131362480));

        // Registers a content provider under the "questionnaire.files" authority, backed by
        // DocumentCameraTest.Files, whose FILES map gets the name, type and bytes of the picked
        // file.
        Robolectric.setupContentProvider(DocumentCameraTest.Files.class, "questionnaire.files");
        // A 64x48 bitmap compressed to JPEG at quality 90 gives real image bytes for the file
        // answer.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] bytes = jpeg.toByteArray();
        DocumentCameraTest.Files.FILES.put("utility-bill.jpg", new Object[] {"image/jpeg", bytes});
        Uri proof = Uri.parse("content://questionnaire.files/utility-bill.jpg");
        // The content resolver's shadow serves those same bytes whenever the SDK opens the Uri as
        // a stream.
        shadowOf(sdk.getContentResolver()).registerInputStreamSupplier(proof, () -> new ByteArrayInputStream(bytes));
        SdkRun.click(sdk, row(3).findViewById(2131362488));
        // The file row first shows a dialog; its negative button is the choice that starts the
        // activity-for-result checked next.
        SdkRun.click(sdk, ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        ShadowActivity.IntentForResult picker = shadowOf(sdk).getNextStartedActivityForResult();
        assertEquals(106, picker.requestCode);
        // Hands RESULT_OK back to the SDK with the file's Uri as the data, as a picker returns it.
        shadowOf(sdk).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(proof));
        SdkRun.settle(sdk, 10);
        // The row then shows the picked file's name.
        assertEquals("utility-bill.jpg", text(3, 2131362437));
        ((Spinner) row(4).findViewById(2131362397)).setSelection(2);
        // Index 2 of the spinner is submitted below as ADVERT.
        SdkRun.settle(sdk, 5);

        // The submit PUTs every section's answers, the dependent one and the picked ones included.
        SdkRun.click(sdk, action);
        // After the submit, the session holds one map per section id: contact, employment and
        // extra.
        Map<String, Object> held = backend.session(TOKEN).questionnaireAnswers;
        assertEquals("{full_name={value=Ada Lovelace}, email={value=ada@example.com}, website={value=https://example.com},"
                + " phone={value=+1 650 253 0000}}", String.valueOf(held.get("contact")));
        // The dependent school answer is sent next to the status that made it appear.
        assertEquals("{status={value=STUDENT}, school={value=Open University}}", String.valueOf(held.get("employment")));
        Map<?, ?> extra = (Map<?, ?>) held.get("extra");
        assertEquals("{value=1990-05-17}", String.valueOf(extra.get("birth_date")));
        assertTrue(String.valueOf(extra.get("residence")).matches("\\{value=[A-Z]{2}}"));
        // Only the end of the stored value is checked, because the file answer carries a prefix
        // before the file name; the closing brace comes from the map's toString.
        assertTrue(String.valueOf(extra.get("proof")).endsWith("_utility-bill.jpg}"));
        assertEquals("{value=ADVERT}", String.valueOf(extra.get("source")));
    }

    /** The screen rebuilt (its view made again, as on a configuration change) opens at the first section, answers restored. */
    @Test
    public void rebuiltScreenOpensAtTheFirstSectionWithItsAnswers() throws Exception {
        // Completes the first section and moves on, so the rebuild below starts from section 2.
        openQuestionnaire();
        edit(0, 2131362269, "Ada Lovelace");
        edit(1, R.id.idx_edit_text, "ada@example.com");
        SdkRun.click(sdk, SdkRun.screen(sdk, "QuestionnaireFragment").findViewById(R.id.action_button));
        assertEquals("2/3", progress());

        androidx.fragment.app.Fragment screen = sdk.getSupportFragmentManager().findFragmentByTag("QuestionnaireFragment");
        // Detaching and re-attaching keep the fragment instance but destroy and recreate its view.
        // commitNow runs each step at once, so the settle and the lookups below see the new view.
        sdk.getSupportFragmentManager().beginTransaction().detach(screen).commitNow();
        sdk.getSupportFragmentManager().beginTransaction().attach(screen).commitNow();
        SdkRun.settle(sdk, 10);
        assertEquals("Contact details", title());
        // The rebuilt screen opens at section 1 of 3, not at section 2 where it was.
        assertEquals("1/3", progress());
        assertEquals("Ada Lovelace", text(0, 2131362269));
        assertEquals("ada@example.com", text(1, R.id.idx_edit_text));
        // The restored answers are valid, so the button is enabled without any typing.
        assertTrue(SdkRun.screen(sdk, "QuestionnaireFragment").findViewById(R.id.action_button).isEnabled());
    }

    private String progress() {
        return ((TextView) SdkRun.screen(sdk, "QuestionnaireFragment").findViewById(R.id.progress_text)).getText().toString();
    }

    private RecyclerView list() {
        return SdkRun.screen(sdk, "QuestionnaireFragment").findViewById(R.id.questions_list);
    }

    private View row(int position) {
        return list().getLayoutManager().findViewByPosition(position);
    }

    /**
     * Types into the field and settles 5 rounds, so validation and list updates are done before
     * the caller asserts.
     */
    private void edit(int position, int id, String value) throws InterruptedException {
        ((EditText) row(position).findViewById(id)).setText(value);
        SdkRun.settle(sdk, 5);
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private String title() {
        return ((TextView) SdkRun.screen(sdk, "QuestionnaireFragment").findViewById(R.id.title_text)).getText().toString();
    }
}
