/*
 * Opens a two-point workspace with navigation buttons, progress bar and footer turned on, then
 * inspects the fragments the survey activity hosts. card treats the first fragment of the
 * activity's manager as the current card. back finds the submit fragment in that card's child
 * manager and returns a view field of its submitView. Both helpers are re-read after every step,
 * because submitting and stepping back replace the card.
 */
package com.talsano.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import backend.SurveyBackendStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import survey.submit.MicroPollFragment;
import survey.submit.MicroSubmitFragment;
import survey.submit.MicroSurveyFragment;

/**
 * From the launcher's start, a survey with back buttons, progress bar and footer: its titled point shows on the
 * survey card, its untitled one on the poll card; back steps to the point before (its back button then
 * disabled: it is the first), and the header's close ends the survey with the one answer sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PointCardTest {
    static final String WORKSPACE = "{\"surveys\":[{\"id\":\"cards\",\"name\":\"Cards\",\"languageCode\":\"en\","
            + "\"settings\":{\"showProgressBar\":true,\"hideFooter\":false,\"navigationButtons\":true},"
            + "\"displayFilters\":[{\"type\":\"event\",\"triggers\":[{\"name\":\"visit\"}]}],\"points\":["
            + "{\"id\":1,\"answerType\":\"text\",\"title\":\"Anything to add?\"},{\"id\":2,\"answerType\":\"text\"}]}]}";

    private static Fragment card(SurveyActivity survey) {
        // get(0) throws on an empty fragment list, so this is only usable after the activity has
        // been set up.
        return survey.getSupportFragmentManager().getFragments().get(0);
    }

    private static View back(SurveyActivity survey) {
        return ((MicroSubmitFragment) card(survey).getChildFragmentManager().findFragmentById(R.id.talsano_submit_container)).submitView.e;
    }

    @Test
    public void cardsStepBackAndClose() throws Exception {
        try (SurveyBackendStandIn backend = SurveyBackendStandIn.startFor("ws-cards", WORKSPACE)) {
            SurveyActivity survey = StartTalsanoSurveyTest.openSurvey(new ArrayList<>(), Map.of("workspaceKey", "ws-cards", "userId", "user-5", "event", "visit"));
            MicroSurveyFragment first = (MicroSurveyFragment) card(survey);
            assertEquals("Anything to add?", survey.getTitleView().getText().toString());
            assertEquals(View.VISIBLE, first.header.f.getVisibility());
            assertEquals(View.VISIBLE, first.footer.getVisibility());
            // On the first point this view is gone. After stepping back to that same point, it is
            // shown but disabled.
            assertEquals(View.GONE, back(survey).getVisibility());
            StartTalsanoSurveyTest.waitFor(() -> StartTalsanoSurveyTest.findEditText(StartTalsanoSurveyTest.pointView(survey))).setText("More colours");
            survey.getSubmitButton().performClick();

            // Point 2 has no title, and its card is a MicroPollFragment rather than the survey
            // card used for point 1.
            assertTrue(card(survey) instanceof MicroPollFragment);
            assertTrue(back(survey).isShown() && back(survey).isEnabled());
            back(survey).performClick();
            assertEquals("Anything to add?", survey.getTitleView().getText().toString());
            // After going back, the history holds only point 1, so stepping back drops the later
            // point rather than adding an entry.
            assertEquals(Arrays.asList(1L), StartTalsanoSurveyTest.shown(survey));
            assertTrue(back(survey).isShown());
            assertFalse(back(survey).isEnabled());

            ((MicroSurveyFragment) card(survey)).header.e.performClick();
            assertTrue(survey.isFinishing());
            StartTalsanoSurveyTest.waitFor(() -> backend.responses.size() >= 1 ? true : null);
            // Exactly one body is expected, the one from point 1's submit; closing from the header
            // adds no further response.
            assertEquals(1, backend.responses.size());
        }
    }
}
