/*
 * Drives the launcher activity under Robolectric, sends three tracked-event calls through the
 * engine and checks which event suggestions the backend collected. The track helper builds each
 * call map with one fixed workspace key and user id. The properties helper gives every key the
 * same value, so only the key set matters. The test polls the backend's suggestion list after each
 * batch, so the final assertion relies on the suggestions arriving in that order.
 */
package com.talsano.surveys;

import static org.junit.Assert.assertEquals;

import backend.SurveyBackendStandIn;
import com.welnovan.trader.MainActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * From the launcher's start, the Dart side's tracked events: once the workspace (with the events the
 * backend knows) is loaded, an unknown event goes to the stand-in whole, a known one only with its new
 * property keys, and one with nothing new not at all.
 */
@RunWith(RobolectricTestRunner.class)
public class EventSuggestionsTest {
    private static void track(MainActivity main, String event, Map<String, Object> properties) {
        Map<String, Object> call = new HashMap<>();
        call.put("workspaceKey", "ws-events");
        call.put("userId", "user-7");
        call.put("event", event);
        call.put("properties", properties);
        // The reply callback does nothing, because the test checks only what the backend receives.
        main.getEngine().c.send("talsano_surveys", call, r -> { });
    }

    private static Map<String, Object> properties(String... keys) {
        Map<String, Object> properties = new HashMap<>();
        for (String key : keys) {
            properties.put(key, "v");
        }
        return properties;
    }

    @Test
    public void newEventsAndKeysAreSuggested() throws Exception {
        String workspace = "{\"surveys\":[],\"events\":[{\"name\":\"checkout\",\"type\":\"mobile\",\"properties\":[\"amount\"]}]}";
        try (SurveyBackendStandIn backend = SurveyBackendStandIn.startFor("ws-events", workspace)) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // This call carries only amount, which the workspace already lists for checkout. Only
            // the second call's coupon key is new, which is why the first wait asks for a single
            // suggestion.
            track(main, "checkout", properties("amount"));
            track(main, "checkout", properties("amount", "coupon"));
            StartTalsanoSurveyTest.waitFor(() -> backend.eventSuggestions.size() >= 1 ? true : null);
            // The wait for a second entry keeps the wishlist suggestion behind the checkout one,
            // so index 1 below refers to it.
            track(main, "wishlist", properties("item"));
            StartTalsanoSurveyTest.waitFor(() -> backend.eventSuggestions.size() >= 2 ? true : null);
            System.out.println("Suggestions kept: " + backend.eventSuggestions);
            // Each kept body is parsed and re-serialized with JSONObject, so the comparison runs
            // on org.json's output rather than the raw received text.
            List<String> sent = Arrays.asList(
                    new JSONObject(backend.eventSuggestions.get(0)).toString(),
                    new JSONObject(backend.eventSuggestions.get(1)).toString());
            assertEquals(Arrays.asList(
                    "{\"name\":\"checkout\",\"type\":\"mobile\",\"properties\":[\"coupon\"]}",
                    "{\"name\":\"wishlist\",\"type\":\"mobile\",\"properties\":[\"item\"]}"), sent);
        }
    }
}
