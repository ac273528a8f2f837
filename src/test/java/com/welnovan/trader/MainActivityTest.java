/*
 * Drives the shared-preferences channel of a freshly set-up MainActivity and checks its replies.
 * Each call goes through send, which posts a list of arguments to one operation and returns what
 * the handler answered. A one-element list holds a result, a three-element list holds an error,
 * and null means no handler answered. Each test builds its own activity through the field
 * initialisers.
 */
package com.welnovan.trader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.prefs.PrefsPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String CHANNEL = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.";

    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    /**
     * The reply lands in a one-slot array because the lambda cannot assign a local; reply[0] stays
     * null unless the callback runs before send returns.
     */
    private Object send(String operation, Object... args) {
        Object[] reply = new Object[1];
        activity.getEngine().c.send(CHANNEL + operation, new ArrayList<>(Arrays.asList(args)), r -> reply[0] = r);
        return reply[0];
    }

    @Test
    public void startsWithPreferencesPluginAttached() {
        // Besides preferences, the surveys plugin must also be among those attached at setup.
        assertTrue(activity.getPlugins().stream().anyMatch(p -> p instanceof com.talsano.surveys.plugin.TalsanoSurveysPlugin));
        assertTrue(activity.getPlugins().get(0) instanceof PrefsPlugin);
        assertEquals(Arrays.asList(true), send("setBool", "flag", true));
    }

    @Test
    public void valuesSetThroughChannelAreReadBackThroughIt() {
        assertEquals(Arrays.asList(true), send("setBool", "flutter.flag", true));
        // An int value sent as 3.7 is stored as a whole number and read back below as 3L.
        assertEquals(Arrays.asList(true), send("setInt", "flutter.count", 3.7));
        assertEquals(Arrays.asList(true), send("setDouble", "flutter.ratio", 1.5));
        assertEquals(Arrays.asList(true), send("setString", "flutter.name", "Ann"));
        assertEquals(Arrays.asList(true), send("setEncodedStringList", "flutter.tags", Arrays.asList("a", "b")));
        // This key lacks the "flutter." prefix, so the getAll calls below leave it out, giving 5
        // entries rather than 6.
        assertEquals(Arrays.asList(true), send("setString", "other", "x"));
        Map<?, ?> all = (Map<?, ?>) ((List<?>) send("getAll", "flutter.", null)).get(0);
        assertEquals(5, all.size());
        assertEquals(true, all.get("flutter.flag"));
        assertEquals(3L, all.get("flutter.count"));
        assertEquals(1.5, all.get("flutter.ratio"));
        assertEquals("Ann", all.get("flutter.name"));
        assertEquals(Arrays.asList("a", "b"), all.get("flutter.tags"));

        // A non-null allow list narrows the prefixed keys to the names it holds: here 1 of 5.
        Map<?, ?> allowed = (Map<?, ?>) ((List<?>) send("getAll", "flutter.", Arrays.asList("flutter.name"))).get(0);
        assertEquals(1, allowed.size());
        assertEquals(Arrays.asList(true), send("remove", "flutter.name"));
        allowed = (Map<?, ?>) ((List<?>) send("getAll", "flutter.", Arrays.asList("flutter.name"))).get(0);
        assertTrue(allowed.isEmpty());
    }

    @Test
    public void badMessagesComeBackAsWrappedErrors() {
        // A null value comes back as an error list whose element 1 is the exception's class name.
        List<?> reply = (List<?>) send("setBool", "flag", null);
        assertEquals(3, reply.size());
        assertEquals("NullPointerException", reply.get(1));
        reply = (List<?>) send("setString", "name", "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu1.0");
        assertEquals("RuntimeException", reply.get(1));
        assertTrue(((String) reply.get(0)).contains("StorageError"));
    }

    @Test
    public void destroyingTheActivityDetachesThePlugins() {
        controller.pause().stop().destroy();
        // Once the activity is destroyed, the channel gives a null reply instead of a list.
        assertNull(send("setBool", "flag", true));
    }
}
