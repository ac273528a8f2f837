package com.ixrevan.idensic.mobile.sdk.plugin;

import com.ixrevan.sns.core.data.model.SNSSDKState;

/** The SDK's state listener that the handler builds the SDK with: each change goes to the handler. */
public final class MethodCallHandler$buildSdk$stateHandler$1 {
    private MethodCallHandler$buildSdk$stateHandler$1() {
    }

    public static void a(MethodCallHandler handler, SNSSDKState newState, SNSSDKState prevState) {
        handler.onSdkStateChanged(newState, prevState);
    }
}
