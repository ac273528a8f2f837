package com.ixrevan.idensic.mobile.sdk.plugin;

import com.ixrevan.sns.core.data.listener.SNSEvent;

/** The SDK's event listener that the handler builds the SDK with: each event goes to the handler. */
public final class MethodCallHandler$buildSdk$eventHandler$1 {
    private MethodCallHandler$buildSdk$eventHandler$1() {
    }

    public static void a(SNSEvent event, MethodCallHandler handler) {
        handler.onSdkEvent(event);
    }
}
