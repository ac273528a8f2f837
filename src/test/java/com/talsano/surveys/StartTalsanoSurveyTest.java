/*
 * Holds the shared helpers the other survey tests call, plus two end-to-end tests. answers and
 * text build point JSON fragments. openSurvey starts MainActivity, registers a handler for the
 * events channel, sends the call and rebuilds a SurveyActivity from the intent the launcher
 * started. waitFor drives the main looper while polling for a non-null result. pointView,
 * clickables and findEditText walk that activity's view tree, and shown maps the survey's history
 * back to point ids. The helpers index into fragment lists and child views by position, so they
 * depend on the card's layout order.
 */
package com.talsano.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import backend.SurveyBackendStandIn;
import com.talsano.surveys.infrastructure.network.NetworkSurveyPoint;
import com.welnovan.trader.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * From the launcher's start, the Dart side's call with a user and an event: the survey SDK loads the
 * stand-in's workspace, picks the survey meant for this user, shows its points one after another
 * (branching past the smiley point) and holds back a required point left empty; each point's answers
 * reach the stand-in and the Dart side, in the order given.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTalsanoSurveyTest {
    /**
     * Three surveys share the checkout trigger. The first targets only ios, the second android
     * with language de, and the third android, en or German and a user id, under an AND relation;
     * the test expects the third. Point 1's answers are ids 11 to 15, and its only rule sends 14
     * and 15 to point 3. The panel URL template's survey_id and response_uuid placeholders are
     * checked in the Dart events.
     */
    static final String WORKSPACE = "{\"panelAnswerUrlTemplate\":\"https://panel.example/{survey_id}/{response_uuid}\",\"surveys\":["
            + "{\"id\":\"ios-only\",\"displayFilters\":[{\"type\":\"event\",\"triggers\":[{\"name\":\"checkout\"}]}],\"audience\":{\"platforms\":[\"ios\"]},\"points\":[" + text(9, "iOS?") + "]},"
            + "{\"id\":\"german\",\"displayFilters\":[{\"type\":\"event\",\"triggers\":[{\"name\":\"checkout\"}]}],\"audience\":{\"platforms\":[\"android\"],\"languages\":[\"de\"]},\"points\":[" + text(9, "Deutsch?") + "]},"
            + "{\"id\":\"for-user\",\"name\":\"Checkout\",\"languageCode\":\"en\",\"displayFilters\":[{\"type\":\"event\",\"triggers\":[{\"name\":\"checkout\"}]}],"
            + "\"audience\":{\"relation\":\"AND\",\"platforms\":[\"android\"],\"languages\":[\"en\",\"German\"],\"hasUserId\":true},\"points\":["
            + "{\"id\":1,\"answerType\":\"numerical_scale\",\"title\":\"How likely?\",\"mandatory\":true,\"answers\":" + answers(10) + ","
            + "\"logic\":[{\"from\":14,\"to\":15,\"goTo\":3}]},"
            + "{\"id\":2,\"answerType\":\"smiley_scale\",\"title\":\"How do you feel?\",\"answers\":" + answers(20) + "},"
            + "{\"id\":3,\"answerType\":\"rating\",\"title\":\"Rate us\",\"answers\":" + answers(30) + "},"
            + text(4, "Anything else?") + "]}]}";

    /**
     * Builds five answers with ids base+1 to base+5 and texts 1 to 5. For base 30 that is ids 31
     * to 35, so the rating point's second cell is id 32 with text 2.
     */
    static String answers(int base) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= 5; i++) {
            json.append(i > 1 ? "," : "").append("{\"id\":").append(base + i).append(",\"text\":\"").append(i).append("\"}");
        }
        return json.append("]").toString();
    }

    /**
     * Every point built here is a mandatory text point. The title is inserted as is, so it must
     * contain no quote or backslash or the JSON breaks.
     */
    static String text(int id, String title) {
        return "{\"id\":" + id + ",\"answerType\":\"text\",\"title\":\"" + title + "\",\"mandatory\":true}";
    }

    /**
     * Tries up to 500 times and sleeps 10 ms after each null, so it gives up after about five
     * seconds plus idling time. Readiness is signalled by a non-null value, which is why callers
     * map a false condition to null. A supplier that never yields one ends in an AssertionError.
     */
    static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            // Idling first runs posted main-thread work, so the check sees the effects of the last
            // click or reply.
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) {
                return result;
            }
            // The sleep lets work on other threads progress between checks.
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** The views of the shown point that take a click (its answer cells, faces or shapes), in order. */
    static List<View> clickables(View view, List<View> found) {
        // Uses hasOnClickListeners rather than isClickable, so only views with a listener count. A
        // parent is added before its children.
        if (view.hasOnClickListeners()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickables(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * From the launcher's start, the Dart side's call (as the plugin receives it) opens the survey screen;
     * the Dart side's answer events go to dartEvents.
     */
    static SurveyActivity openSurvey(List<Map<?, ?>> dartEvents, Map<String, Object> call) throws InterruptedException {
        // setup runs the launcher through create, start and resume before its engine is used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The handler is registered before the call is sent, so every event published afterwards
        // is captured, in arrival order.
        main.getEngine().c.setMessageHandler("talsano_surveys/events", (message, reply) -> dartEvents.add((Map<?, ?>) message));
        // Copying into a HashMap hands over a mutable map even when callers pass an immutable
        // Map.of. The reply is ignored.
        main.getEngine().c.send("talsano_surveys", new HashMap<>(call), r -> { });
        // Robolectric records the launcher's startActivity instead of running it, so the intent is
        // polled for and replayed into a new SurveyActivity.
        Intent started = waitFor(() -> shadowOf(main).getNextStartedActivity());
        return Robolectric.buildActivity(SurveyActivity.class, started).setup().get();
    }

    /** The ids of the points on the survey's history, the current one last. */
    static List<Long> shown(SurveyActivity survey) {
        List<Long> ids = new ArrayList<>();
        // For each history entry, scans every point and compares the point object by identity. An
        // entry matching no point adds nothing, and a point appearing twice in the history adds
        // its id twice.
        for (Object point : survey.l.history) {
            for (NetworkSurveyPoint shown : survey.l.getDefinition().getPoints()) {
                if (shown.getPoint() == point) {
                    ids.add(shown.getQuestion().getId());
                }
            }
        }
        return ids;
    }

    /** The view of the question fragment on the shown point's card. */
    static View pointView(SurveyActivity survey) {
        // Takes the first card fragment and looks up the question fragment in its child manager by
        // id. requireView throws if that fragment has no view yet.
        return survey.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentById(2131362145).requireView();
    }

    @Test
    public void dartCallShowsTheUsersSurveyBranchesAndSendsEachAnswer() throws Exception {
        try (SurveyBackendStandIn backend = SurveyBackendStandIn.startFor("ws-key", WORKSPACE)) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            List<Map<?, ?>> dartEvents = new ArrayList<>();
            main.getEngine().c.setMessageHandler("talsano_surveys/events", (message, reply) -> dartEvents.add((Map<?, ?>) message));
            Map<String, Object> call = new HashMap<>();
            call.put("workspaceKey", "ws-key");
            call.put("userId", "user-7");
            call.put("event", "checkout");
            // A one-slot array lets the lambda store the reply, since a captured local must be
            // effectively final.
            Object[] reply = new Object[1];
            main.getEngine().c.send("talsano_surveys", call, r -> reply[0] = r);
            // The reply is read right after send, so this asserts it arrives synchronously as a
            // one-element list holding true.
            assertEquals(Arrays.asList(true), reply[0]);

            Intent started = waitFor(() -> shadowOf(main).getNextStartedActivity());
            SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class, started).setup().get();
            // Idling after setup lets posted work run before the definition and title are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("for-user", survey.l.getDefinition().getId());
            System.out.println("Survey shown: " + survey.l.getDefinition().getId());

            // A required numerical point submitted with no answer is held back.
            assertEquals("How likely?", survey.getTitleView().getText().toString());
            survey.getSubmitButton().performClick();
            assertEquals(View.VISIBLE, survey.getRequiredView().getVisibility());
            assertEquals(1L, survey.getCurrentPoint().getQuestion().getId());

            // Answer 15 (the fifth cell) leads past the smiley point to the rating point; the required point hides
            // its submit button, so picking submits it.
            clickables(pointView(survey), new ArrayList<>()).get(4).performClick();
            assertEquals("Rate us", survey.getTitleView().getText().toString());
            waitFor(() -> clickables(pointView(survey), new ArrayList<>()).size() >= 5 ? true : null);
            // Index 1 of the rating point is answer id 32, sent in the second body.
            clickables(pointView(survey), new ArrayList<>()).get(1).performClick();
            // The rating point has no mandatory flag, and here a separate submit click moves it
            // on.
            survey.getSubmitButton().performClick();
            assertEquals("Anything else?", survey.getTitleView().getText().toString());
            EditText input = waitFor(() -> findEditText(pointView(survey)));
            input.setText("Faster delivery");
            survey.getSubmitButton().performClick();
            assertTrue(survey.isFinishing());
            // Point 2 is missing from the history because answer 15 matched the rule to point 3.
            assertEquals(Arrays.asList(1L, 3L, 4L), StartTalsanoSurveyTest.shown(survey));

            System.out.println("Points shown: " + StartTalsanoSurveyTest.shown(survey));
            // Each point's answers reach the stand-in, with the workspace key; the last one ends the response.
            waitFor(() -> backend.responses.size() >= 3 && dartEvents.size() >= 4 ? true : null);
            System.out.println("Stand-in holds: " + backend.responses);
            List<JSONObject> sent = new ArrayList<>();
            for (String body : backend.responses) {
                sent.add(new JSONObject(body));
            }
            // responseKeys holds the workspace key the backend saw with each body, in the same
            // order as responses.
            assertEquals(Arrays.asList("ws-key", "ws-key", "ws-key"), backend.responseKeys);
            assertEquals(15, sent.get(0).getJSONArray("answers").getJSONObject(0).getLong("questionAnswerId"));
            assertEquals(32, sent.get(1).getJSONArray("answers").getJSONObject(0).getLong("questionAnswerId"));
            assertEquals("Faster delivery", sent.get(2).getJSONArray("answers").getJSONObject(0).getString("content"));
            assertEquals("user-7", sent.get(2).getString("userId"));
            // Only the body for the last point is marked finished.
            assertFalse(sent.get(1).getBoolean("finished"));
            assertTrue(sent.get(2).getBoolean("finished"));

            // The Dart side gets each answer (question, answer id and value, the response's panel URL), then the
            // survey's completion.
            System.out.println("Dart got: " + dartEvents);
            List<Object> answered = new ArrayList<>();
            // Only the first three events are answer events; the fourth, the completion, is
            // checked separately below.
            for (Map<?, ?> event : dartEvents.subList(0, 3)) {
                assertEquals("onQuestionAnswered", event.get("event_type"));
                assertEquals("Checkout", event.get("surveyName"));
                // Each panel URL is the template with survey_id set to for-user and response_uuid
                // set to the event's own responseUuid.
                assertEquals("https://panel.example/for-user/" + event.get("responseUuid"), event.get("panelAnswerUrl"));
                answered.add(Arrays.asList(event.get("questionId"), event.get("question"), event.get("answerType"), event.get("answerId"), event.get("answerValue")));
            }
            // The text point's event has a null answerId, and its value is the typed text.
            assertEquals(Arrays.asList(Arrays.asList(1L, "How likely?", "numerical_scale", 15L, "5"), Arrays.asList(3L, "Rate us", "rating", 32L, "2"),
                    Arrays.asList(4L, "Anything else?", "text", null, "Faster delivery")), answered);
            assertEquals("onSurveyCompleted", dartEvents.get(3).get("event_type"));
        }
    }

    /** A survey recreated mid-way, as on a rotation, stays on its point with its history. */
    @Test
    public void aRecreatedSurveyStaysOnItsPoint() throws Exception {
        // Two mandatory text points with no audience rules, triggered by the ask event.
        String workspace = "{\"surveys\":[{\"id\":\"two\",\"name\":\"Two\",\"languageCode\":\"en\","
                + "\"displayFilters\":[{\"type\":\"event\",\"triggers\":[{\"name\":\"ask\"}]}],\"points\":["
                + text(1, "First?") + "," + text(2, "Second?") + "]}]}";
        try (SurveyBackendStandIn backend = SurveyBackendStandIn.startFor("ws-two", workspace)) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.getEngine().c.send("talsano_surveys", new HashMap<>(Map.of("workspaceKey", "ws-two", "userId", "user-8", "event", "ask")), r -> { });
            // The controller is kept so the same activity can be recreated later.
            ActivityController<SurveyActivity> controller = Robolectric.buildActivity(SurveyActivity.class, waitFor(() -> shadowOf(main).getNextStartedActivity())).setup();
            waitFor(() -> findEditText(pointView(controller.get()))).setText("Yes");
            controller.get().getSubmitButton().performClick();
            assertEquals("Second?", controller.get().getTitleView().getText().toString());

            // recreate destroys and rebuilds the activity through its saved state, as a
            // configuration change would. The returned activity is a new instance, so it is read
            // again from the controller.
            SurveyActivity survey = controller.recreate().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList(1L, 2L), shown(survey));
            assertEquals("Second?", survey.getTitleView().getText().toString());
        }
    }

    /**
     * Returns the first shown EditText in pre-order, or null, so it can serve directly as a
     * waitFor supplier. isShown skips inputs that are inside hidden views.
     */
    static EditText findEditText(View view) {
        if (view instanceof EditText && view.isShown()) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
