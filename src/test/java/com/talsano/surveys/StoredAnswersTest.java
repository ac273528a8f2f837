/*
 * Checks that a survey answer saved while the backend cannot be reached stays in the preferences
 * the manager is built on. A new manager over the same preferences reads the answer back, sends it
 * with its fields intact, and the send then empties the queue. A corrupt stored value reads as an
 * empty queue.
 */
package com.talsano.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import answers.AnswerRepository;
import backend.SurveyBackendStandIn;
import com.talsano.surveys.entities.survey.AnsweredSurveyPoint;
import com.talsano.surveys.infrastructure.network.SurveyAnswer;
import com.talsano.surveys.infrastructure.network.VisitData;
import com.talsano.surveys.infrastructure.network.VisitorData;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.DefaultLogger;
import survey.SurveyApi;
import survey.SurveyManager;

/**
 * Answers the backend has not taken yet are kept in the SDK's preferences: a new start of the SDK
 * finds them and sends them; unreadable stored answers count as none.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredAnswersTest {
    @Test
    public void unsentAnswersOutliveTheProcessAndAreSentLater() throws Exception {
        // One preferences object is handed to every SurveyManager below, so each new manager acts
        // as a restart that reads what the earlier one wrote.
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("talsano_surveys", Context.MODE_PRIVATE);
        SurveyAnswer answer = new SurveyAnswer();
        answer.questionAnswerId = 15L;
        answer.comment = "Quick";
        answer.completionRate = 50.0;
        // The matrix group and column are set so the check after the restart shows they survive
        // storage, beyond the fields the request is checked for.
        answer.matrixGroupName = "Price";
        answer.matrixColumnName = "OK";
        VisitData visit = new VisitData();
        visit.setLanguageCode("en");
        // The response id "u1" and the user "user-7" are what the request body is later checked to
        // carry.
        AnsweredSurveyPoint point = new AnsweredSurveyPoint("s1", "r1", 1L, new VisitorData("v1", "user-7"), visit,
                Collections.singletonList(answer), false, Collections.emptyMap(), "u1");

        // The backend is away: the answer stays queued.
        SurveyManager first = new SurveyManager(preferences);
        first.getStorage().saveAnswer(point);
        AnswerRepository away = new AnswerRepository(first, new SurveyApi.Http("http://127.0.0.1:9"), new ArrayList<>(), new DefaultLogger(), null);
        // No backend answers at this address, so sendPending leaves the answer stored and the
        // queue still holds exactly one entry.
        away.sendPending();
        assertEquals(1, first.getStorage().getAnswersToSend().size());

        // After a restart the SDK finds it and sends it; then nothing is kept.
        try (SurveyBackendStandIn backend = SurveyBackendStandIn.startFor("ws-key", "{}")) {
            SurveyManager restarted = new SurveyManager(preferences);
            SurveyAnswer kept = restarted.getStorage().getAnswersToSend().get(0).getAnswers().get(0);
            // Joining both names with a separator lets one assertion check that the group and the
            // column came back in the right fields.
            assertEquals("Price|OK", kept.matrixGroupName + "|" + kept.matrixColumnName);
            AnswerRepository repository = new AnswerRepository(restarted, new SurveyApi.Http(backend.baseUrl()), new ArrayList<>(), new DefaultLogger(), null);
            repository.sendPending();
            // The first body the backend received is parsed as JSON so that single fields can be
            // compared.
            JSONObject sent = new JSONObject(backend.responses.get(0));
            assertEquals("u1", sent.getString("responseUuid"));
            assertEquals("user-7", sent.getString("userId"));
            assertEquals("Quick", sent.getJSONArray("answers").getJSONObject(0).getString("comment"));
            assertEquals(15, sent.getJSONArray("answers").getJSONObject(0).getLong("questionAnswerId"));
        }
        // A manager made after the send finds nothing queued, so the successful send removed the
        // entry from the preferences themselves.
        assertTrue(new SurveyManager(preferences).getStorage().getAnswersToSend().isEmpty());

        // Unreadable stored answers are logged and count as none.
        preferences.edit().putString("answersToSend", "[{\"surveyId\":").commit();
        // A parse failure yields an empty list; an exception escaping here would fail the test.
        assertTrue(new SurveyManager(preferences).getStorage().getAnswersToSend().isEmpty());
    }
}
