/*
 * Builds a smiley point with placeholders in its title and a four-field form, opens the survey
 * with a traits map, and answers both points through the view tree. The inputs helper gathers edit
 * texts in pre-order, so indexes 0 and 1 are the first-name and e-mail inputs. The confirmation
 * box is reached through NpsMultipleAndCtaPointsTest.boxes. The form is submitted three times
 * (empty, with a malformed address, then with a valid one), and the point id must stay 2 until the
 * last try.
 */
package com.talsano.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import backend.SurveyBackendStandIn;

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
 * From the launcher's start, a survey of a smiley point (its title filled from the user's traits) and a
 * contact form: each is held back until answered (the form also while its e-mail is no address and its confirmation unchecked); the picked
 * face and the form's fields reach the stand-in and the Dart side.
 */
@RunWith(RobolectricTestRunner.class)
public class SmileyAndFormPointsTest {
    /**
     * answers(20) gives the faces ids 21 to 25. The form fields have ids 11 to 14: 11, 12 and 14
     * are required, and 13, the website, is optional.
     */
    static final String WORKSPACE = "{\"surveys\":[{\"id\":\"contact\",\"name\":\"Contact\",\"languageCode\":\"en\","
            + "\"displayFilters\":[{\"type\":\"event\",\"triggers\":[{\"name\":\"support\"}]}],\"points\":["
            + "{\"id\":1,\"answerType\":\"smiley_scale\",\"title\":\"How do you feel, {{name}}?{{nickname}}\",\"mandatory\":true,\"answers\":" + StartTalsanoSurveyTest.answers(20) + "},"
            + "{\"id\":2,\"answerType\":\"form\",\"title\":\"Stay in touch\",\"fields\":["
            + "{\"id\":11,\"type\":\"first_name\",\"label\":\"First name\",\"required\":true},"
            + "{\"id\":12,\"type\":\"email\",\"label\":\"E-mail\",\"required\":true},"
            + "{\"id\":13,\"type\":\"website\",\"label\":\"Website\"},"
            + "{\"id\":14,\"type\":\"confirmation\",\"label\":\"I agree\",\"required\":true}]}]}]}";

    /**
     * Same pre-order walk as the boxes helper, but for EditText. Hidden inputs are included,
     * unlike findEditText.
     */
    static List<EditText> inputs(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            inputs(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    @Test
    public void smileyAndFormAreAnsweredAndSent() throws Exception {
        try (SurveyBackendStandIn backend = SurveyBackendStandIn.startFor("ws-contact", WORKSPACE)) {
            List<Map<?, ?>> dartEvents = new ArrayList<>();
            // traits holds only name, so {{name}} has a value and {{nickname}} is the trait the
            // user lacks.
            SurveyActivity survey = StartTalsanoSurveyTest.openSurvey(dartEvents, Map.of("workspaceKey", "ws-contact", "userId", "user-3", "event", "support", "traits", java.util.Collections.singletonMap("name", "Ann")));

            // The title's placeholders take the user's traits; one the user lacks leaves nothing.
            assertEquals("How do you feel, Ann?", survey.getTitleView().getText().toString());
            survey.getSubmitButton().performClick();
            assertEquals(View.VISIBLE, survey.getRequiredView().getVisibility());
            // waitFor idles the looper between checks until at least five click targets exist, one
            // per face.
            List<View> faces = StartTalsanoSurveyTest.waitFor(() -> {
                List<View> found = StartTalsanoSurveyTest.clickables(StartTalsanoSurveyTest.pointView(survey), new ArrayList<>());
                return found.size() >= 5 ? found : null;
            });
            // Index 3 is the fourth face, answer id 24 with value 4, as the body and Dart event
            // below confirm.
            faces.get(3).performClick();
            survey.getSubmitButton().performClick();

            assertEquals("Stay in touch", survey.getTitleView().getText().toString());
            survey.getSubmitButton().performClick();
            // An empty form disables the submit button, and the point stays 2.
            assertFalse(survey.getSubmitButton().isEnabled());
            assertEquals(2L, survey.getCurrentPoint().getQuestion().getId());
            List<EditText> fields = inputs(StartTalsanoSurveyTest.pointView(survey), new ArrayList<>());
            fields.get(0).setText("Ann");
            // ann@ has no domain. With the name filled and the box then checked, only the e-mail
            // keeps the point from advancing.
            fields.get(1).setText("ann@");
            NpsMultipleAndCtaPointsTest.boxes(StartTalsanoSurveyTest.pointView(survey), new ArrayList<>()).get(0).performClick();
            survey.getSubmitButton().performClick();
            assertEquals(2L, survey.getCurrentPoint().getQuestion().getId());
            fields.get(1).setText("ann@example.com");
            survey.getSubmitButton().performClick();
            assertTrue(survey.isFinishing());

            // Two bodies and two Dart events, one per point, are awaited before reading them by
            // index.
            StartTalsanoSurveyTest.waitFor(() -> backend.responses.size() >= 2 && dartEvents.size() >= 2 ? true : null);
            System.out.println("Stand-in holds: " + backend.responses);
            assertEquals(24, new JSONObject(backend.responses.get(0)).getJSONArray("answers").getJSONObject(0).getLong("questionAnswerId"));
            JSONArray form = new JSONObject(backend.responses.get(1)).getJSONArray("answers");
            List<Object> sent = new ArrayList<>();
            for (int i = 0; i < form.length(); i++) {
                JSONObject answer = form.getJSONObject(i);
                sent.add(Arrays.asList(answer.getLong("answerId"), answer.getString("answerType"), answer.getString("content")));
            }
            // The confirmation field sends no entry, while the empty optional website is sent with
            // empty content.
            assertEquals(Arrays.asList(Arrays.asList(11L, "first_name", "Ann"), Arrays.asList(12L, "email", "ann@example.com"),
                    Arrays.asList(13L, "website", "")), sent);
            assertEquals(Arrays.asList("smiley_scale", 24L, "4"),
                    Arrays.asList(dartEvents.get(0).get("answerType"), dartEvents.get(0).get("answerId"), dartEvents.get(0).get("answerValue")));
            // The form's answerValue joins the name and the e-mail with " | ", and the empty
            // website does not appear in it.
            assertEquals(Arrays.asList("form", "Ann | ann@example.com"),
                    Arrays.asList(dartEvents.get(1).get("answerType"), dartEvents.get(1).get("answerValue")));
        }
    }
}
