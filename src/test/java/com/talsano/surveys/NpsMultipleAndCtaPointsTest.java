/*
 * Builds a seven-point workspace as JSON and opens it through StartTalsanoSurveyTest.openSurvey.
 * It then walks the survey by clicking point views and the submit button, checking the title, the
 * submit text, the history and the captured link intent at each step. The boxes helper collects
 * check boxes depth first, so list positions follow the layout order the test indexes into. The
 * backend's bodies are then read by index, one per submitted point, so the assertions rely on
 * responses arriving in submission order.
 */
package com.talsano.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import backend.SurveyBackendStandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the launcher's start, a survey of an NPS point (with a comment), a multiple-choice point and two CTA
 * points: the required points are held back until answered, the score 9 branches past the detractors' point,
 * the "next" CTA goes to its point, the link CTA opens its link and ends the survey; the score with its
 * comment, the checked answers and the CTAs reach the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NpsMultipleAndCtaPointsTest {
    /**
     * Point 1's logic sends scores 0 to 6 to point 2 and 9 to 10 to point 3, while 7 and 8 match
     * no rule. answers(60) gives the multiple-choice answers ids 61 to 65. Point 4's next CTA
     * jumps to 6, skipping point 5. Point 7 is not reached here because the link CTA finishes the
     * survey.
     */
    static final String WORKSPACE = "{\"surveys\":[{\"id\":\"feedback\",\"languageCode\":\"en\","
            + "\"displayFilters\":[{\"type\":\"event\",\"triggers\":[{\"name\":\"rate\"}]}],\"points\":["
            + "{\"id\":1,\"answerType\":\"nps\",\"title\":\"Recommend us?\",\"mandatory\":true,\"addComment\":true,"
            + "\"logic\":[{\"from\":0,\"to\":6,\"goTo\":2},{\"from\":9,\"to\":10,\"goTo\":3}]},"
            + StartTalsanoSurveyTest.text(2, "What went wrong?") + ","
            + "{\"id\":3,\"answerType\":\"multiple\",\"title\":\"What did you use?\",\"mandatory\":true,\"answers\":" + StartTalsanoSurveyTest.answers(60) + "},"
            + "{\"id\":4,\"answerType\":\"cta\",\"title\":\"Read more\",\"cta\":{\"type\":\"next\",\"buttonText\":\"Skip ahead\",\"nextId\":6}},"
            + StartTalsanoSurveyTest.text(5, "Never shown") + ","
            + "{\"id\":6,\"answerType\":\"cta\",\"title\":\"Our blog\",\"cta\":{\"type\":\"link\",\"buttonText\":\"Open blog\",\"link\":\"https://blog.example/post\"}},"
            + StartTalsanoSurveyTest.text(7, "After the link") + "]}]}";

    /**
     * Adds a view before descending into its children, giving pre-order. The loop condition ends
     * the recursion at any view that is not a ViewGroup.
     */
    static List<CheckBox> boxes(View view, List<CheckBox> found) {
        if (view instanceof CheckBox) {
            found.add((CheckBox) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            boxes(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    @Test
    public void npsMultipleAndCtaPointsAreAnsweredAndSent() throws Exception {
        try (SurveyBackendStandIn backend = SurveyBackendStandIn.startFor("ws-feedback", WORKSPACE)) {
            SurveyActivity survey = StartTalsanoSurveyTest.openSurvey(new ArrayList<>(), Map.of("workspaceKey", "ws-feedback", "userId", "user-9", "event", "rate"));

            assertEquals("Recommend us?", survey.getTitleView().getText().toString());
            survey.getSubmitButton().performClick();
            assertEquals(View.VISIBLE, survey.getRequiredView().getVisibility());
            // Index 9 of the clickables is the score 9, as the later answerId assertion requires.
            // That score falls in the 9 to 10 rule, so point 2 is skipped.
            StartTalsanoSurveyTest.clickables(StartTalsanoSurveyTest.pointView(survey), new ArrayList<>()).get(9).performClick();
            // waitFor idles the main looper until a shown comment input is found, then types into
            // it.
            StartTalsanoSurveyTest.waitFor(() -> StartTalsanoSurveyTest.findEditText(StartTalsanoSurveyTest.pointView(survey))).setText("Great app");
            survey.getSubmitButton().performClick();

            assertEquals("What did you use?", survey.getTitleView().getText().toString());
            survey.getSubmitButton().performClick();
            assertEquals(View.VISIBLE, survey.getRequiredView().getVisibility());
            List<CheckBox> boxes = boxes(StartTalsanoSurveyTest.pointView(survey), new ArrayList<>());
            // Boxes 0 and 2 are answers 61 and 63, checked later in the second response body.
            boxes.get(0).performClick();
            boxes.get(2).performClick();
            survey.getSubmitButton().performClick();

            assertEquals("Read more", survey.getTitleView().getText().toString());
            assertEquals("Skip ahead", survey.getSubmitButton().getText().toString());
            // Point 4 is a CTA, so the submit button shows its button text, and clicking it
            // follows nextId 6.
            survey.getSubmitButton().performClick();
            assertEquals("Our blog", survey.getTitleView().getText().toString());
            assertEquals("Open blog", survey.getSubmitButton().getText().toString());
            survey.getSubmitButton().performClick();
            assertTrue(survey.isFinishing());
            assertEquals(Arrays.asList(1L, 3L, 4L, 6L), StartTalsanoSurveyTest.shown(survey));
            // The link opens once the CTA's answer is published and the card's delay has passed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            // Robolectric records started activities instead of launching them, so the link's view
            // intent is read back from the activity's shadow.
            Intent link = shadowOf(survey).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals("https://blog.example/post", link.getDataString());

            // One body per shown point (1, 3, 4 and 6), so four are awaited before indexing into
            // the list.
            StartTalsanoSurveyTest.waitFor(() -> backend.responses.size() >= 4 ? true : null);
            System.out.println("Stand-in holds: " + backend.responses);
            JSONObject nps = new JSONObject(backend.responses.get(0)).getJSONArray("answers").getJSONObject(0);
            // The NPS entry carries the score both as a numeric answerId and as content text, with
            // the typed comment in the same entry.
            assertEquals(9, nps.getLong("answerId"));
            assertEquals("9", nps.getString("content"));
            assertEquals("Great app", nps.getString("comment"));
            JSONArray checked = new JSONObject(backend.responses.get(1)).getJSONArray("answers");
            assertEquals(2, checked.length());
            assertEquals(61, checked.getJSONObject(0).getLong("questionAnswerId"));
            assertEquals(63, checked.getJSONObject(1).getLong("questionAnswerId"));
            JSONObject lastCta = new JSONObject(backend.responses.get(3));
            // Both CTA points are recorded as answers with ctaSuccess true, and the body from the
            // link CTA is the one asserted as finished.
            assertTrue(new JSONObject(backend.responses.get(2)).getJSONArray("answers").getJSONObject(0).getBoolean("ctaSuccess"));
            assertTrue(lastCta.getJSONArray("answers").getJSONObject(0).getBoolean("ctaSuccess"));
            assertTrue(lastCta.getBoolean("finished"));
        }
    }
}
