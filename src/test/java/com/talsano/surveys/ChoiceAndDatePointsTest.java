package com.talsano.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import backend.SurveyBackendStandIn;
import com.welnovan.trader.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * From the launcher's start, a survey of a CSAT, a single-choice and a date point: each required point is
 * held back until answered; the picked answers and the date (yyyy-MM-dd) reach the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceAndDatePointsTest {
    static final String WORKSPACE = "{\"surveys\":[{\"id\":\"plans\",\"languageCode\":\"en\","
            + "\"displayFilters\":[{\"type\":\"event\",\"triggers\":[{\"name\":\"upgrade\"}]}],\"points\":["
            + "{\"id\":3,\"answerType\":\"csat\",\"title\":\"Happy?\",\"answers\":" + StartTalsanoSurveyTest.answers(50) + "},"
            + "{\"id\":1,\"answerType\":\"single\",\"title\":\"Which plan?\",\"mandatory\":true,\"answers\":" + StartTalsanoSurveyTest.answers(40) + "},"
            + "{\"id\":2,\"answerType\":\"date\",\"title\":\"Since when?\",\"mandatory\":true}]}]}";

    static DatePicker findPicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = findPicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void choiceAndDateAreAnsweredAndSent() throws Exception {
        try (SurveyBackendStandIn backend = SurveyBackendStandIn.startFor("ws-plans", WORKSPACE)) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Map<String, Object> call = new HashMap<>();
            call.put("workspaceKey", "ws-plans");
            call.put("userId", "user-8");
            call.put("event", "upgrade");
            main.getEngine().c.send("talsano_surveys", call, r -> { });
            Intent started = StartTalsanoSurveyTest.waitFor(() -> shadowOf(main).getNextStartedActivity());
            SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class, started).setup().get();

            assertEquals("Happy?", survey.titleView.getText().toString());
            StartTalsanoSurveyTest.waitFor(() -> StartTalsanoSurveyTest.clickables(StartTalsanoSurveyTest.pointView(survey), new ArrayList<>()).size() >= 5 ? true : null);
            StartTalsanoSurveyTest.clickables(StartTalsanoSurveyTest.pointView(survey), new ArrayList<>()).get(3).performClick();
            survey.submitButton.performClick();
            assertEquals("Which plan?", survey.titleView.getText().toString());
            survey.submitButton.performClick();
            assertEquals(View.VISIBLE, survey.requiredView.getVisibility());
            StartTalsanoSurveyTest.clickables(StartTalsanoSurveyTest.pointView(survey), new ArrayList<>()).get(1).performClick();
            survey.submitButton.performClick();

            assertEquals("Since when?", survey.titleView.getText().toString());
            survey.submitButton.performClick();
            assertEquals(View.VISIBLE, survey.requiredView.getVisibility());
            findPicker(StartTalsanoSurveyTest.pointView(survey)).updateDate(2026, 2, 5);
            survey.submitButton.performClick();
            assertTrue(survey.isFinishing());

            StartTalsanoSurveyTest.waitFor(() -> backend.responses.size() >= 3 ? true : null);
            System.out.println("Stand-in holds: " + backend.responses);
            assertEquals(54, new JSONObject(backend.responses.get(0)).getJSONArray("answers").getJSONObject(0).getLong("questionAnswerId"));
            assertEquals(42, new JSONObject(backend.responses.get(1)).getJSONArray("answers").getJSONObject(0).getLong("questionAnswerId"));
            assertEquals("2026-03-05", new JSONObject(backend.responses.get(2)).getJSONArray("answers").getJSONObject(0).getString("content"));
        }
    }
}
