// Stand-in for the second identity SDK's core (com.ixrevan.sns: its flow, screens and server; not served by a registry).
package com.ixrevan.sns.core;

import android.app.Activity;

import com.ixrevan.sns.core.data.listener.SNSEvent;
import com.ixrevan.sns.core.data.model.SNSException;
import com.ixrevan.sns.core.data.model.SNSSDKState;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK as its host builds and launches it. It has no screens and no server: a launch takes the
 * access token it was given, or asks the host's token handler for one; with a token it is Ready and
 * reports that its first step started, without one it reports the error and is Failed. dismiss()
 * closes it. Each change goes to the state handler with the previous state.
 */
public final class SNSMobileSDK {
    public interface TokenHandler {
        /** A new access token; may throw, or return null, when the host has none. */
        String onTokenExpired() throws Exception;
    }

    public interface StateHandler {
        void onStateChanged(SNSSDKState newState, SNSSDKState prevState);
    }

    public interface ErrorHandler {
        void onError(SNSException exception);
    }

    public interface EventHandler {
        void onEvent(SNSEvent event);
    }

    public final Activity activity;
    public final String locale;
    private String accessToken;
    private final TokenHandler tokenHandler;
    private final StateHandler stateHandler;
    private final ErrorHandler errorHandler;
    private final EventHandler eventHandler;
    private SNSSDKState state = new SNSSDKState("Initial");

    public SNSMobileSDK(Activity activity, String accessToken, String locale, TokenHandler tokenHandler,
                        StateHandler stateHandler, ErrorHandler errorHandler, EventHandler eventHandler) {
        this.activity = activity;
        this.accessToken = accessToken;
        this.locale = locale;
        this.tokenHandler = tokenHandler;
        this.stateHandler = stateHandler;
        this.errorHandler = errorHandler;
        this.eventHandler = eventHandler;
    }

    public SNSSDKState getState() {
        return state;
    }

    public void launch() {
        setState("Loading");
        if (accessToken == null || accessToken.isEmpty()) {
            String token;
            try {
                token = tokenHandler.onTokenExpired();
            } catch (Exception e) {
                fail(e.getMessage());
                return;
            }
            if (token == null || token.isEmpty()) {
                fail("Access token is missing");
                return;
            }
            accessToken = token;
            eventHandler.onEvent(new SNSEvent("TokenRefreshed", null));
        }
        setState("Ready");
        Map<String, Object> payload = new HashMap<>();
        payload.put("locale", locale);
        payload.put("activity", activity.getClass().getName());
        eventHandler.onEvent(new SNSEvent("StepInitiated", payload));
    }

    public void dismiss() {
        setState("Closed");
    }

    private void fail(String message) {
        errorHandler.onError(new SNSException(message));
        setState("Failed");
    }

    private void setState(String name) {
        SNSSDKState prev = state;
        state = new SNSSDKState(name);
        stateHandler.onStateChanged(state, prev);
    }
}
