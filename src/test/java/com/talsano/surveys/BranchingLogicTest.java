package com.talsano.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import answers.AnswerRepository;
import app.liveness.observers.SdkController;
import com.talsano.surveys.infrastructure.network.NetworkSurvey;
import com.talsano.surveys.infrastructure.network.NetworkSurveyPoint;
import com.talsano.surveys.infrastructure.network.SurveyAnswer;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import survey.point.PointContext;

/** Where a survey goes after an answered point: its range rules, else the next point in order. */
@RunWith(RobolectricTestRunner.class)
public class BranchingLogicTest {
    private static List<SurveyAnswer> answer(Long id) {
        SurveyAnswer answer = new SurveyAnswer();
        answer.questionAnswerId = id;
        return Collections.singletonList(answer);
    }

    @Test
    public void rangeRulesChooseTheNextPoint() throws Exception {
        NetworkSurvey survey = NetworkSurvey.Companion.fromJson(new JSONObject("{\"id\":\"s\",\"points\":["
                + "{\"id\":1,\"answerType\":\"smiley_scale\",\"answers\":" + StartTalsanoSurveyTest.answers(10) + ","
                + "\"logic\":[{\"from\":11,\"to\":12,\"goTo\":4},{\"from\":12,\"to\":15,\"goTo\":99}]},"
                + "{\"id\":2,\"answerType\":\"text\",\"logic\":[{\"from\":0,\"to\":100,\"goTo\":4}]},"
                + "{\"id\":3,\"answerType\":\"rating\",\"answers\":" + StartTalsanoSurveyTest.answers(30) + "},"
                + StartTalsanoSurveyTest.text(4, "Last") + "]}"));
        SdkController controller = new SdkController(RuntimeEnvironment.getApplication(), "key");
        PointContext context = new PointContext(survey, controller, (AnswerRepository) controller.extra);
        List<NetworkSurveyPoint> points = survey.getPoints();
        // The first rule that holds the answer wins (12 is in both ranges).
        assertEquals(points.get(3), context.nextPoint(points.get(0), answer(12L)));
        // A goTo that is no point of the survey ends it.
        assertNull(context.nextPoint(points.get(0), answer(13L)));
        // No rule holds, or the point was skipped: the next point in order.
        assertEquals(points.get(1), context.nextPoint(points.get(0), answer(16L)));
        assertEquals(points.get(1), context.nextPoint(points.get(0), answer(null)));
        // Text points have no range rules; the last point ends the survey.
        assertEquals(points.get(2), context.nextPoint(points.get(1), answer(50L)));
        assertEquals(points.get(3), context.nextPoint(points.get(2), answer(31L)));
        assertNull(context.nextPoint(points.get(3), answer(null)));
    }
}
