/*
 * Drives the plugins the launcher activity registers by sending channel messages through the
 * engine's messenger. After each send the main looper is idled so that any reply is in place
 * before the assertions run. A successful call answers with a one-element list holding its result,
 * and an error answers with a longer list. Where a plugin has to hear back from the Dart side, the
 * test registers a handler on the same channel that records each incoming call in toDart and
 * replies.
 */
package com.welnovan.trader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.inappupdate.InAppUpdatePlugin;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The launcher's plugins, each reached through the engine's messenger as the Dart side calls it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherPluginsTest {
    private static final String SDK = "idensic_mobile_sdk_plugin";
    /**
     * The method name is appended to this prefix to form each channel name; each such channel
     * carries one method, and its message is the list of positional arguments.
     */
    private static final String PREFS = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesAsyncApi.";
    private static final String UPDATE = "de.ffuf.in_app_update/methods";
    private static final String PURCHASE = "plugins.flutter.io/in_app_purchase";

    /**
     * The controller is kept so the update test can pause and resume the activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private final V7.p_2 messenger = activity.getEngine().c;
    /** What the plugins sent to the Dart side: method and arguments. */
    private final List<Map<?, ?>> toDart = new ArrayList<>();

    /**
     * The reply is captured in a one-element array because the lambda cannot assign a local
     * variable; if no reply is posted during the idle, the result is null.
     */
    private Object send(String channel, Object message) {
        Object[] reply = new Object[1];
        messenger.send(channel, message, r -> reply[0] = r);
        shadowOf(Looper.getMainLooper()).idle();
        return reply[0];
    }

    /**
     * Wraps the method and its arguments in the map shape the method channels decode.
     */
    private Object call(String channel, String method, Object arguments) {
        Map<String, Object> call = new HashMap<>();
        call.put("method", method);
        call.put("arguments", arguments);
        return send(channel, call);
    }

    /** The Dart side of the SDK's channel: records each call and answers "onTokenExpired" with tokenReply. */
    private void listenOnSdkChannel(List<?> tokenReply) {
        // Setting a handler replaces the earlier one on the channel; the second launch in the
        // token test relies on this to change Dart's answer. Calls other than onTokenExpired get a
        // null reply.
        messenger.setDartMessageHandler(SDK, (message, reply) -> {
            Map<?, ?> call = (Map<?, ?>) message;
            toDart.add(call);
            reply.reply("onTokenExpired".equals(call.get("method")) ? tokenReply : null);
        });
    }

    /**
     * The locale "de" is checked later in the payload of the StepInitiated event.
     */
    private Map<String, Object> launchArguments(String token) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("accessToken", token);
        arguments.put("locale", "de");
        return arguments;
    }

    /**
     * Builds the whole call the plugin sends on a status change, so recorded calls can be compared
     * with equals.
     */
    private static Map<String, Object> status(String newStatus, String prevStatus) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("newStatus", newStatus);
        arguments.put("prevStatus", prevStatus);
        Map<String, Object> call = new HashMap<>();
        call.put("method", "onStatusChanged");
        call.put("arguments", arguments);
        return call;
    }

    @Test
    public void sdkLaunchWithAccessTokenReportsStatesAndEventsToDart() {
        // A token is supplied at launch, so Dart is never asked for one and its reply does not
        // matter.
        listenOnSdkChannel(null);
        Map<?, ?> result = (Map<?, ?>) ((List<?>) call(SDK, "launchSNSMobileSDK", launchArguments("token-1"))).get(0);
        assertEquals(true, result.get("success"));
        assertEquals("Ready", result.get("status"));
        // Exactly three calls, in order: Initial to Loading, Loading to Ready, then the
        // StepInitiated event.
        assertEquals(3, toDart.size());
        assertEquals(status("Loading", "Initial"), toDart.get(0));
        assertEquals(status("Ready", "Loading"), toDart.get(1));
        assertEquals("onEvent", toDart.get(2).get("method"));
        Map<?, ?> event = (Map<?, ?>) toDart.get(2).get("arguments");
        assertEquals("StepInitiated", event.get("eventType"));
        assertEquals("de", ((Map<?, ?>) event.get("payload")).get("locale"));

        assertEquals(Arrays.asList((Object) null), call(SDK, "dismiss", null));
        assertEquals(status("Closed", "Ready"), toDart.get(3));
        // An unknown method gets a null reply rather than a result or error list.
        assertNull(call(SDK, "unknown", null));
    }

    @Test
    public void sdkLaunchWithoutAccessTokenAsksDartForOne() {
        // Dart answers the token request with an error list, so the launch has no token to use.
        listenOnSdkChannel(Arrays.asList("NO_TOKEN", "No token for this user", null));
        Map<?, ?> result = (Map<?, ?>) ((List<?>) call(SDK, "launchSNSMobileSDK", launchArguments(null))).get(0);
        assertEquals(false, result.get("success"));
        assertEquals("Failed", result.get("status"));
        // The token request comes first, before the Loading status; the error and the Failed
        // status follow it.
        assertEquals("onTokenExpired", toDart.get(0).get("method"));
        assertEquals(status("Loading", "Initial"), toDart.get(1));
        assertEquals("onError", toDart.get(2).get("method"));
        assertEquals("No token for this user", ((Map<?, ?>) toDart.get(2).get("arguments")).get("message"));
        assertEquals(status("Failed", "Loading"), toDart.get(3));

        toDart.clear();
        listenOnSdkChannel(Arrays.asList("token-2"));
        // An empty token is treated like a missing one: Dart is asked again, now returns
        // "token-2", and the launch reaches Ready.
        result = (Map<?, ?>) ((List<?>) call(SDK, "launchSNSMobileSDK", launchArguments(""))).get(0);
        assertEquals("Ready", result.get("status"));
        // The event is third, after the token request and the Loading status.
        assertEquals("TokenRefreshed", ((Map<?, ?>) toDart.get(2).get("arguments")).get("eventType"));
    }

    @Test
    public void dataStorePreferenceWritesAreReadBack() {
        // The setters take the key, then the value, and answer true.
        assertEquals(Arrays.asList(true), send(PREFS + "setBool", Arrays.asList("flag", true)));
        assertEquals(Arrays.asList(true), send(PREFS + "setInt", Arrays.asList("count", 7)));
        assertEquals(Arrays.asList(true), send(PREFS + "setDouble", Arrays.asList("ratio", 2.5)));
        assertEquals(Arrays.asList(true), send(PREFS + "setString", Arrays.asList("name", "Ann")));
        assertEquals(Arrays.asList(true), send(PREFS + "getBool", Arrays.asList("flag")));
        // The int written as 7 comes back as a long.
        assertEquals(Arrays.asList(7L), send(PREFS + "getInt", Arrays.asList("count")));
        assertEquals(Arrays.asList(2.5), send(PREFS + "getDouble", Arrays.asList("ratio")));
        assertEquals(Arrays.asList("Ann"), send(PREFS + "getString", Arrays.asList("name")));
        // A missing key answers a list holding null, not an error.
        assertEquals(Arrays.asList((Object) null), send(PREFS + "getString", Arrays.asList("missing")));
        assertEquals(Arrays.asList(true), send(PREFS + "setBool", Arrays.asList("flag", false)));
        assertEquals(Arrays.asList(false), send(PREFS + "getBool", Arrays.asList("flag")));
        // A string given to setInt fails; the second element of the error list names the exception
        // class.
        List<?> error = (List<?>) send(PREFS + "setInt", Arrays.asList("count", "seven"));
        assertEquals("ClassCastException", error.get(1));
    }

    @Test
    public void updateCheckAnswersTheManagersInfoAndStartsTheImmediateUpdate() {
        // The plugin instance is found among the attached plugins to reach its manager; if it is
        // not attached, plugin stays null and the next line throws.
        InAppUpdatePlugin plugin = null;
        for (Object attached : activity.getPlugins()) {
            if (attached instanceof InAppUpdatePlugin) {
                plugin = (InAppUpdatePlugin) attached;
            }
        }
        // The cast succeeds only because this handler's manager is a FakeAppUpdateManager, which
        // lets the test script update availability.
        FakeAppUpdateManager store = (FakeAppUpdateManager) plugin.getHandler().appUpdateManager;
        // Before any check, an immediate update is refused with this code.
        assertEquals("REQUIRE_CHECK_FOR_UPDATE", ((List<?>) call(UPDATE, "performImmediateUpdate", null)).get(0));

        // Makes version 42 available; the check then reports availability 2 and immediate updates
        // allowed.
        store.setUpdateAvailable(42);
        Map<?, ?> info = (Map<?, ?>) ((List<?>) call(UPDATE, "checkForUpdate", null)).get(0);
        assertEquals(2, info.get("updateAvailability"));
        assertEquals(true, info.get("immediateAllowed"));
        assertEquals(42, info.get("availableVersionCode"));
        assertEquals(activity.getPackageName(), info.get("packageName"));
        assertEquals(Arrays.asList(), info.get("immediateAllowedPreconditions"));

        // After the check, the same call starts the immediate flow and answers true.
        assertEquals(Arrays.asList(true), call(UPDATE, "performImmediateUpdate", null));
        assertTrue(store.isImmediateFlowVisible());
        store.userAcceptsUpdate();
        store.downloadStarts();
        // Idling after the pause and resume lets any work they posted run before the flow's state
        // is checked.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.isImmediateFlowVisible());
        assertFalse(store.isConfirmationDialogVisible());
    }

    @Test
    public void billingAnswersUnpaidAndFailedRepliesAreLogged() {
        // The connection answers response code 0 and an empty purchase list.
        assertEquals(0, ((Map<?, ?>) ((List<?>) call(PURCHASE, "startConnection", null)).get(0)).get("responseCode"));
        assertEquals(Arrays.asList(), ((Map<?, ?>) ((List<?>) call(PURCHASE, "queryPurchasesAsync", null)).get(0)).get("purchases"));
        assertEquals(Arrays.asList((Object) null), call(PURCHASE, "isFeatureSupported", "subscriptions"));

        Map<String, Object> flow = new HashMap<>();
        flow.put("product", "gold");
        // Without a choice mode, starting a flow answers null.
        assertEquals(Arrays.asList((Object) null), call(PURCHASE, "launchBillingFlow", flow));

        // From here on, Dart's side of the channel records every call and answers with an error
        // list.
        messenger.setDartMessageHandler(PURCHASE, (message, reply) -> {
            toDart.add((Map<?, ?>) message);
            reply.reply(Arrays.asList("channel-error", "Dart is gone", null));
        });
        // endConnection still answers null; the failing reply from Dart only shows up as the
        // newest log line under the IN_APP_PURCHASE tag.
        assertEquals(Arrays.asList((Object) null), call(PURCHASE, "endConnection", null));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("IN_APP_PURCHASE");
        assertEquals("onBillingServiceDisconnected handler error: channel-error: Dart is gone", logs.get(logs.size() - 1).msg);

        // User-choice billing: the user picks the alternative billing, Dart's failing reply is logged.
        Map<String, Object> userChoice = new HashMap<>();
        // Mode 2 starts the connection with user-choice billing.
        userChoice.put("billingChoiceMode", 2);
        call(PURCHASE, "startConnection", userChoice);
        // The flow answers code 0 and tells Dart the user chose alternative billing, with the
        // token "external-" followed by the product name.
        assertEquals(0, ((Map<?, ?>) ((List<?>) call(PURCHASE, "launchBillingFlow", flow)).get(0)).get("responseCode"));
        // The newest recorded call is the one this flow just sent.
        Map<?, ?> choice = toDart.get(toDart.size() - 1);
        assertEquals("userSelectedalternativeBilling", choice.get("method"));
        assertEquals("external-gold", ((Map<?, ?>) choice.get("arguments")).get("externalTransactionToken"));
        logs = ShadowLog.getLogsForTag("IN_APP_PURCHASE");
        assertEquals("userSelectedalternativeBilling handler error: channel-error: Dart is gone", logs.get(logs.size() - 1).msg);
    }
}
