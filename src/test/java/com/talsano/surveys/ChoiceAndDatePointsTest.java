/*
 * Runs one survey through its activity against a local backend and reads back what was posted, one
 * JSON response for each answered point. WORKSPACE supplies the points, openSurvey shows them for
 * the upgrade event, and the two wheel helpers move and read a date wheel the way a finger and an
 * eye would.
 */
package com.talsano.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import backend.SurveyBackendStandIn;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the launcher's start, a survey of a CSAT, a single-choice and a date point: each required choice is
 * held back until answered; the single choice's rule (answer 42) skips the text point after it; the date
 * wheels show today, a drag of the year wheel picks next year, and the picked answers and the date
 * (yyyy-MM-dd) reach the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceAndDatePointsTest {
    /**
     * Points are listed in the order the survey shows them: the csat, the required single choice
     * whose rule sends answer 42 to point 2, text point 5 that this rule jumps over, and the
     * required date point. The survey shows only for an event named upgrade.
     */
    static final String WORKSPACE = "{\"surveys\":[{\"id\":\"plans\",\"languageCode\":\"en\","
            + "\"displayFilters\":[{\"type\":\"event\",\"triggers\":[{\"name\":\"upgrade\"}]}],\"points\":["
            + "{\"id\":3,\"answerType\":\"csat\",\"title\":\"Happy?\",\"answers\":" + StartTalsanoSurveyTest.answers(50) + "},"
            + "{\"id\":1,\"answerType\":\"single\",\"title\":\"Which plan?\",\"mandatory\":true,\"answers\":" + StartTalsanoSurveyTest.answers(40) + ","
            + "\"logic\":[{\"condition\":\"ANSWER_IS\",\"values\":[42],\"goTo\":2}]}," + StartTalsanoSurveyTest.text(5, "Why not the second?") + ","
            + "{\"id\":2,\"answerType\":\"date\",\"title\":\"Since when?\",\"mandatory\":true}]}]}";

    /** Drags a wheel up by one row, slowly (no fling), as a finger would. */
    static void dragOneRow(View wheel) {
        // The drag covers the touch slop plus one row height: the slop must be passed before the
        // wheel scrolls at all, and the rest scrolls exactly one row.
        int row = wheel.getResources().getDimensionPixelSize(R.dimen.talsano_wheel_item_height);
        int slop = ViewConfiguration.get(wheel.getContext()).getScaledTouchSlop();
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, x, y - slop - row, 0));
        // Repeating the end position well after the first move leaves almost no velocity at
        // ACTION_UP, so the wheel settles on the next row instead of flinging further.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1900, MotionEvent.ACTION_MOVE, x, y - slop - row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, x, y - slop - row, 0));
    }

    static String middleRow(RecyclerView wheel) {
        // Reads the text of the child under the wheel's centre, which is the row the wheel treats
        // as chosen.
        return ((TextView) wheel.findChildViewUnder(wheel.getWidth() / 2f, wheel.getHeight() / 2f)).getText().toString();
    }

    @Test
    public void choiceAndDateAreAnsweredAndSent() throws Exception {
        try (SurveyBackendStandIn backend = SurveyBackendStandIn.startFor("ws-plans", WORKSPACE)) {
            SurveyActivity survey = StartTalsanoSurveyTest.openSurvey(new ArrayList<>(), Map.of("workspaceKey", "ws-plans", "userId", "user-8", "event", "upgrade"));

            assertEquals("Happy?", survey.getTitleView().getText().toString());
            // The lambda yields null until the csat point has laid out at least five clickable
            // views; the fourth of them is the one the backend later receives as 54.
            StartTalsanoSurveyTest.waitFor(() -> StartTalsanoSurveyTest.clickables(StartTalsanoSurveyTest.pointView(survey), new ArrayList<>()).size() >= 5 ? true : null);
            StartTalsanoSurveyTest.clickables(StartTalsanoSurveyTest.pointView(survey), new ArrayList<>()).get(3).performClick();
            survey.getSubmitButton().performClick();
            assertEquals("Which plan?", survey.getTitleView().getText().toString());
            // Submitting the required choice with nothing picked keeps the point on screen and
            // shows the required view.
            survey.getSubmitButton().performClick();
            assertEquals(View.VISIBLE, survey.getRequiredView().getVisibility());
            // The required choice hides the submit button: picking submits it.
            StartTalsanoSurveyTest.clickables(StartTalsanoSurveyTest.pointView(survey), new ArrayList<>()).get(1).performClick();

            assertEquals("Since when?", survey.getTitleView().getText().toString());
            // Text point 5 never showed, because picking 42 took the single choice's rule straight
            // to point 2.
            assertEquals(List.of(3L, 1L, 2L), StartTalsanoSurveyTest.shown(survey));
            // Draining the main looper lets the wheels lay out and scroll to today's values before
            // the middle row is read.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView years = StartTalsanoSurveyTest.pointView(survey).findViewById(R.id.yearWheel).findViewById(R.id.wheelRecyclerView);
            // Holds today until the drag and is then moved on one year to match it, so the
            // expected content keeps today's month and day with the new year, formatted with
            // Locale.US.
            Calendar nextYear = Calendar.getInstance();
            assertEquals(String.valueOf(nextYear.get(Calendar.YEAR)), middleRow(years));
            dragOneRow(years);
            nextYear.add(Calendar.YEAR, 1);
            assertEquals(String.valueOf(nextYear.get(Calendar.YEAR)), middleRow(years));
            survey.getSubmitButton().performClick();
            assertTrue(survey.isFinishing());

            // Responses are read in order, one for each submitted point: the csat, the choice,
            // then the date.
            StartTalsanoSurveyTest.waitFor(() -> backend.responses.size() >= 3 ? true : null);
            System.out.println("Stand-in holds: " + backend.responses);
            assertEquals(54, new JSONObject(backend.responses.get(0)).getJSONArray("answers").getJSONObject(0).getLong("questionAnswerId"));
            assertEquals(42, new JSONObject(backend.responses.get(1)).getJSONArray("answers").getJSONObject(0).getLong("questionAnswerId"));
            assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(nextYear.getTime()), new JSONObject(backend.responses.get(2)).getJSONArray("answers").getJSONObject(0).getString("content"));
        }
    }
}
