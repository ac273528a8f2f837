/*
 * Drives PointContext.nextPoint over surveys that NetworkSurvey.Companion.fromJson parses from
 * JSON, checking which point follows an answered one. Helpers build the answer list nextPoint
 * takes: a questionAnswerId for picked choices, content for typed text, and an answerId plus
 * content for each form field. A point's logic is either ranges (from, to, goTo) or rules with a
 * condition, values, an operator or field groups. A goTo naming no point ends the survey with
 * null, and when no rule holds the next point in list order follows.
 */
package com.talsano.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import answers.AnswerRepository;
import app.liveness.observers.SdkController;
import com.talsano.surveys.infrastructure.network.NetworkSurvey;
import com.talsano.surveys.infrastructure.network.NetworkSurveyPoint;
import com.talsano.surveys.infrastructure.network.SurveyAnswer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import survey.point.PointContext;

/** Where a survey goes after an answered point: its range or rule list's goTo, else the next point in order. */
@RunWith(RobolectricTestRunner.class)
public class BranchingLogicTest {
    /**
     * A null id stands for a skipped point: still one answer in the list, but with no chosen
     * answer id.
     */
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
        // The controller's extra object is cast and passed as the answer repository the context
        // reads.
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

    private static SurveyAnswer answer(Long questionAnswerId, Long answerId, String content) {
        SurveyAnswer answer = new SurveyAnswer();
        answer.questionAnswerId = questionAnswerId;
        answer.answerId = answerId;
        answer.content = content;
        return answer;
    }

    private static List<SurveyAnswer> picked(long... ids) {
        SurveyAnswer[] answers = new SurveyAnswer[ids.length];
        for (int i = 0; i < ids.length; i++) {
            answers[i] = answer(ids[i], null, null);
        }
        // With no ids this yields a single skipped answer rather than an empty list, the same
        // shape answer(null) gives.
        return ids.length == 0 ? answer(null) : Arrays.asList(answers);
    }

    private static List<SurveyAnswer> typed(String content) {
        return Collections.singletonList(answer(null, null, content));
    }

    /** The form's email (51) and company (52) fields. */
    private static List<SurveyAnswer> form(String email, String company) {
        // Each field's answer carries the field id in answerId and the typed value in content; a
        // null content leaves that field unanswered.
        return Arrays.asList(answer(null, 51L, email), answer(null, 52L, company));
    }

    @Test
    public void ruleListsChooseTheNextPointSpecificRulesFirst() throws Exception {
        // HAS_ANY_VALUE is listed first on the single and date points, yet it decides only when no
        // other rule holds, so the kind of rule, not its place in the list, sets priority.
        String catchAll = "{\"condition\":\"HAS_ANY_VALUE\",\"goTo\":9}";
        NetworkSurvey survey = NetworkSurvey.Companion.fromJson(new JSONObject("{\"id\":\"s\",\"points\":["
                + "{\"id\":1,\"answerType\":\"single\",\"answers\":" + StartTalsanoSurveyTest.answers(10) + ",\"logic\":[" + catchAll + ","
                + "{\"condition\":\"ANSWER_IS\",\"values\":[11,12],\"goTo\":7},{\"condition\":\"ANSWER_IS_NOT\",\"values\":[13,14],\"goTo\":8}]},"
                + "{\"id\":2,\"answerType\":\"multiple\",\"answers\":" + StartTalsanoSurveyTest.answers(20) + ",\"logic\":["
                + "{\"condition\":\"ANSWERS_ARE_EXACTLY\",\"values\":[21,22],\"goTo\":7},{\"condition\":\"ANSWERS_CONTAIN_ALL\",\"values\":[21,23],\"goTo\":8},"
                + "{\"condition\":\"ANSWERS_CONTAIN_ANY\",\"values\":[24],\"goTo\":9},{\"condition\":\"ANSWERS_CONTAIN_NONE\",\"values\":[21,22,23,24],\"goTo\":10}]},"
                + "{\"id\":3,\"answerType\":\"text\",\"logic\":[{\"condition\":\"QUESTION_IS_ANSWERED\",\"goTo\":11},{\"condition\":\"QUESTION_IS_NOT_ANSWERED\",\"goTo\":10},"
                + "{\"condition\":\"ANSWER_CONTAINS\",\"operator\":\"OR\",\"values\":[\"late\",\"slow\"],\"goTo\":7},"
                + "{\"condition\":\"ANSWER_CONTAINS\",\"operator\":\"AND\",\"values\":[\"price\",\"support\"],\"goTo\":8},"
                + "{\"condition\":\"ANSWER_DOES_NOT_CONTAIN\",\"operator\":\"AND\",\"values\":[\"good\",\"fine\"],\"goTo\":9}]},"
                + "{\"id\":4,\"answerType\":\"date\",\"logic\":[" + catchAll + ",{\"condition\":\"QUESTION_IS_ANSWERED\",\"goTo\":7},"
                + "{\"condition\":\"QUESTION_IS_NOT_ANSWERED\",\"goTo\":8}]},"
                + "{\"id\":5,\"answerType\":\"form\",\"fields\":[{\"id\":51,\"type\":\"email\"},{\"id\":52,\"type\":\"text\"}],\"logic\":["
                + "{\"operator\":\"OR\",\"groups\":[{\"fieldId\":52,\"condition\":\"HAS_ANY_VALUE\"}],\"goTo\":9},"
                + "{\"operator\":\"AND\",\"groups\":[{\"fieldId\":51,\"condition\":\"ANSWER_CONTAINS\",\"values\":[\"@acme.com\"]},"
                + "{\"fieldId\":52,\"condition\":\"QUESTION_IS_ANSWERED\"}],\"goTo\":7},"
                + "{\"operator\":\"OR\",\"groups\":[{\"fieldId\":51,\"condition\":\"ANSWER_CONTAINS\",\"values\":[\"@acme.com\"]},"
                + "{\"fieldId\":52,\"condition\":\"ANSWER_CONTAINS\",\"values\":[\"acme\"]}],\"goTo\":8}]},"
                + StartTalsanoSurveyTest.text(7, "7") + "," + StartTalsanoSurveyTest.text(8, "8") + "," + StartTalsanoSurveyTest.text(9, "9") + ","
                + StartTalsanoSurveyTest.text(10, "10") + "," + StartTalsanoSurveyTest.text(11, "11") + "]}"));
        SdkController controller = new SdkController(RuntimeEnvironment.getApplication(), "key");
        PointContext context = new PointContext(survey, controller, (AnswerRepository) controller.extra);
        List<NetworkSurveyPoint> points = survey.getPoints();
        // Positions follow the JSON: the five question points first, then text points 7 to 11,
        // which serve only as goTo targets and are told apart by getQuestion().getId().
        NetworkSurveyPoint single = points.get(0), multiple = points.get(1), text = points.get(2), date = points.get(3), form = points.get(4);

        // Single choice: is one of, is not one of, else (or skipped) the catch-all listed first.
        assertEquals(7, context.nextPoint(single, picked(12)).getQuestion().getId());
        // 15 is neither 11 nor 12 but is also not 13 or 14, so ANSWER_IS_NOT sends it to 8.
        assertEquals(8, context.nextPoint(single, picked(15)).getQuestion().getId());
        // 13 fails both ANSWER_IS and ANSWER_IS_NOT and falls to the catch-all.
        assertEquals(9, context.nextPoint(single, picked(13)).getQuestion().getId());
        // A skipped pick meets the catch-all but not ANSWER_IS_NOT, which would have sent it to 8.
        assertEquals(9, context.nextPoint(single, picked()).getQuestion().getId());
        // Multiple choice: exactly, all of, any of, none of; a partial pick or none goes on in order.
        assertEquals(7, context.nextPoint(multiple, picked(22, 21)).getQuestion().getId());
        // 21, 22 and 23 are not exactly 21 and 22, but they hold both 21 and 23.
        assertEquals(8, context.nextPoint(multiple, picked(21, 22, 23)).getQuestion().getId());
        assertEquals(9, context.nextPoint(multiple, picked(22, 24)).getQuestion().getId());
        assertEquals(10, context.nextPoint(multiple, picked(25)).getQuestion().getId());
        // 21 alone is not exact, lacks 23 and 24, and is a listed value, so it is not none either:
        // no rule holds. A skipped pick fails ANSWERS_CONTAIN_NONE too.
        assertEquals(text, context.nextPoint(multiple, picked(21)));
        assertEquals(text, context.nextPoint(multiple, picked()));
        // Text (case ignored): contains any, contains all, contains none, before answered / not answered.
        assertEquals(7, context.nextPoint(text, typed("Delivery was SLOW")).getQuestion().getId());
        assertEquals(8, context.nextPoint(text, typed("Support, then the price")).getQuestion().getId());
        // price holds none of late, slow or support and neither good nor fine, so DOES_NOT_CONTAIN
        // with AND sends it to 9.
        assertEquals(9, context.nextPoint(text, typed("price")).getQuestion().getId());
        // fine breaks the DOES_NOT_CONTAIN rule, leaving QUESTION_IS_ANSWERED, which is listed
        // first but checked after the content rules.
        assertEquals(11, context.nextPoint(text, typed("fine, price")).getQuestion().getId());
        assertEquals(10, context.nextPoint(text, typed(null)).getQuestion().getId());
        // Date: a date, a blank one, before the catch-all listed first.
        assertEquals(7, context.nextPoint(date, typed("2026-01-02")).getQuestion().getId());
        // Content of only whitespace counts as not answered.
        assertEquals(8, context.nextPoint(date, typed(" ")).getQuestion().getId());
        // Form: every group (AND), one group (OR), before the rule that holds for any answers.
        assertEquals(7, context.nextPoint(form, form("ann@ACME.com", "Widgets")).getQuestion().getId());
        // A blank company fails QUESTION_IS_ANSWERED, so the AND rule fails and the OR rule holds
        // through the email.
        assertEquals(8, context.nextPoint(form, form("ann@acme.com", " ")).getQuestion().getId());
        // The company contains acme apart from case, which is enough for the OR rule.
        assertEquals(8, context.nextPoint(form, form("bob@other.org", "Acme Ltd")).getQuestion().getId());
        // No content rule holds, yet the HAS_ANY_VALUE group on field 52 still holds with a null
        // company, so the answer goes to 9 rather than to point 7, the next in order.
        assertEquals(9, context.nextPoint(form, form("bob@other.org", null)).getQuestion().getId());
    }
}
