package com.ixrevan.idensic.mobile.sdk.plugin.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * Calls methods on the plugin's Dart side: each call goes over the engine's messenger on the
 * plugin's channel as a map of the method and its arguments; the reply is not waited for.
 */
public final class SNSPluginRemoteMethodBridge {
    public static final String CHANNEL = "idensic_mobile_sdk_plugin";

    public final V7.p_2 messenger;

    public SNSPluginRemoteMethodBridge(V7.p_2 messenger) {
        this.messenger = messenger;
    }

    public static void a(SNSPluginRemoteMethodBridge bridge, String method, Map arguments) {
        Map<String, Object> call = new HashMap<>();
        call.put("method", method);
        call.put("arguments", arguments);
        bridge.messenger.sendToDart(CHANNEL, call, reply -> {
        });
    }
}
