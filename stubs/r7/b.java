// Stand-in for Firebase Crashlytics' Remote Config rollouts subscriber (com.google.firebase:firebase-crashlytics, not served by Maven Central).
package r7;

/** Receives the rollouts state; keeps the last one. */
public class b {
    public Object rolloutsState;

    public void onRolloutsStateChanged(Object state) {
        this.rolloutsState = state;
    }
}
