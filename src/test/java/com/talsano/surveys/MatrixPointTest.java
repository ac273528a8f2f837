package com.talsano.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;

/**
 * From the launcher's start, a survey whose first point is a matrix (two rows, a scale of three columns):
 * its rows and the open row's columns show; submitted with no row answered it is held back; a column picked
 * per row, the rule on the second row's column branches past point 2; the answers reach the stand-in and
 * the Dart side gets the matrix's answer event.
 */
@RunWith(RobolectricTestRunner.class)
// The point's card (header, title, both rows, submit) is taller than the default screen.
@Config(qualifiers = "h800dp")
public class MatrixPointTest {
    static final String WORKSPACE = "{\"surveys\":[{\"id\":\"grid\",\"name\":\"Grid\",\"languageCode\":\"en\","
            + "\"displayFilters\":[{\"type\":\"event\",\"triggers\":[{\"name\":\"rate\"}]}],\"points\":["
            + "{\"id\":1,\"answerType\":\"matrix\",\"title\":\"Rate each\",\"mandatory\":true,"
            + "\"answers\":[{\"id\":11,\"text\":\"Price\"},{\"id\":12,\"text\":\"Speed\",\"comment\":true}],"
            + "\"scale\":[{\"id\":101,\"name\":\"Bad\"},{\"id\":102,\"name\":\"OK\"},{\"id\":103,\"name\":\"Good\"}],"
            + "\"logic\":[{\"answerId\":12,\"columnId\":103,\"goTo\":3},{\"answerId\":11,\"goTo\":2}]},"
            + StartTalsanoSurveyTest.text(2, "Why?") + "," + StartTalsanoSurveyTest.text(3, "Anything else?") + "]}]}";

    /** The texts of the shown views with the given id, in order. */
    static List<String> texts(View view, int id, List<String> found) {
        if (view.getId() == id && view.isShown()) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
        return found;
    }

    /** Clicks the shown column with the given name (the option view that holds its title). */
    static void pickColumn(SurveyActivity survey, String name) throws InterruptedException {
        View title = StartTalsanoSurveyTest.waitFor(() -> {
            ArrayList<View> found = new ArrayList<>();
            StartTalsanoSurveyTest.pointView(survey).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
            return found.stream().filter(v -> v.getId() == R.id.choice_option_title && v.isShown()).findFirst().orElse(null);
        });
        ((View) title.getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void matrixRowsAreAnsweredBranchAndReachTheStandInAndDart() throws Exception {
        try (SurveyBackendStandIn backend = SurveyBackendStandIn.startFor("ws-grid", WORKSPACE)) {
            List<Map<?, ?>> dartEvents = new ArrayList<>();
            SurveyActivity survey = StartTalsanoSurveyTest.openSurvey(dartEvents, Map.of("workspaceKey", "ws-grid", "userId", "user-9", "event", "rate"));

            assertEquals("Rate each", survey.getTitleView().getText().toString());
            StartTalsanoSurveyTest.waitFor(() -> texts(StartTalsanoSurveyTest.pointView(survey), R.id.question_title, new ArrayList<>()).size() == 2 ? true : null);
            View matrix = StartTalsanoSurveyTest.pointView(survey);
            assertEquals(Arrays.asList("Price", "Speed"), texts(matrix, R.id.question_title, new ArrayList<>()));
            // The first row is open with the scale's columns.
            assertEquals(Arrays.asList("Bad", "OK", "Good"), texts(matrix, R.id.choice_option_title, new ArrayList<>()));

            // A required matrix with an unanswered row is held back.
            survey.getSubmitButton().performClick();
            assertEquals(View.VISIBLE, survey.getRequiredView().getVisibility());
            assertEquals(1L, survey.getCurrentPoint().getQuestion().getId());

            // Picking a column closes the row and opens the next unanswered one.
            pickColumn(survey, "OK");
            assertEquals(Arrays.asList("OK"), texts(matrix, R.id.question_selected_option, new ArrayList<>()));
            pickColumn(survey, "Good");
            assertEquals(Arrays.asList("OK", "Good"), texts(matrix, R.id.question_selected_option, new ArrayList<>()));
            // The Speed row takes a comment on its picked column.
            StartTalsanoSurveyTest.waitFor(() -> StartTalsanoSurveyTest.findEditText(matrix)).setText("Slow at noon");

            // Speed = Good leads to point 3 (the rule naming a column goes before the any-column rule to 2).
            survey.getSubmitButton().performClick();
            assertEquals("Anything else?", survey.getTitleView().getText().toString());
            StartTalsanoSurveyTest.waitFor(() -> StartTalsanoSurveyTest.findEditText(StartTalsanoSurveyTest.pointView(survey))).setText("No");
            survey.getSubmitButton().performClick();
            assertTrue(survey.isFinishing());
            assertEquals(Arrays.asList(1L, 3L), StartTalsanoSurveyTest.shown(survey));

            StartTalsanoSurveyTest.waitFor(() -> backend.responses.size() >= 2 && dartEvents.size() >= 2 ? true : null);
            System.out.println("Stand-in holds: " + backend.responses);
            System.out.println("Dart got: " + dartEvents);
            JSONArray answers = new JSONObject(backend.responses.get(0)).getJSONArray("answers");
            assertEquals(2, answers.length());
            assertEquals(Arrays.asList(11L, "102", 12L, "103"), Arrays.asList(answers.getJSONObject(0).getLong("questionAnswerId"),
                    answers.getJSONObject(0).getString("content"), answers.getJSONObject(1).getLong("questionAnswerId"), answers.getJSONObject(1).getString("content")));
            assertEquals("Slow at noon", answers.getJSONObject(1).getString("comment"));
            Map<?, ?> event = dartEvents.get(0);
            assertEquals(Arrays.asList("onQuestionAnswered", 1L, "Rate each", "matrix", "OK | Good"),
                    Arrays.asList(event.get("event_type"), event.get("questionId"), event.get("question"), event.get("answerType"), event.get("answerValue")));
        }
    }

    /** An optional matrix submitted with one row answered sends that row's answer. */
    @Test
    public void anOptionalMatrixSendsItsAnsweredRows() throws Exception {
        try (SurveyBackendStandIn backend = SurveyBackendStandIn.startFor("ws-optional", WORKSPACE.replaceFirst("\"mandatory\":true", "\"mandatory\":false"))) {
            SurveyActivity survey = StartTalsanoSurveyTest.openSurvey(new ArrayList<>(), Map.of("workspaceKey", "ws-optional", "userId", "user-10", "event", "rate"));
            StartTalsanoSurveyTest.waitFor(() -> texts(StartTalsanoSurveyTest.pointView(survey), R.id.question_title, new ArrayList<>()).size() == 2 ? true : null);
            pickColumn(survey, "OK");
            survey.getSubmitButton().performClick();
            assertEquals("Why?", survey.getTitleView().getText().toString());

            StartTalsanoSurveyTest.waitFor(() -> backend.responses.isEmpty() ? null : true);
            JSONArray answers = new JSONObject(backend.responses.get(0)).getJSONArray("answers");
            assertEquals(1, answers.length());
            assertEquals(Arrays.asList(11L, "102"), Arrays.asList(answers.getJSONObject(0).getLong("questionAnswerId"), answers.getJSONObject(0).getString("content")));
        }
    }
}
