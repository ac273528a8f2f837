package app.liveness;

import android.app.Activity;

/** The liveness view model as its state handler and its request callbacks reach it. */
public interface LivenessSessionState {
    /** Attempts back to 0, no session started or active. */
    void resetSession();

    /** The session token arrived (TokenLambda). */
    void onSessionToken(String token);

    /** The vendor SDK's set-up ended (InitializationLambda); launch says whether to start at once. */
    void onSdkInitialized(Activity activity, boolean initialized, boolean launch);
}
