package com.ixrevan.idensic.mobile.sdk.plugin;

import com.ixrevan.sns.core.data.model.SNSException;

/** The SDK's error listener that the handler builds the SDK with: each error goes to the handler. */
public final class MethodCallHandler$buildSdk$errorHandler$1 {
    private MethodCallHandler$buildSdk$errorHandler$1() {
    }

    public static void a(MethodCallHandler handler, SNSException exception) {
        handler.onSdkError(exception);
    }
}
