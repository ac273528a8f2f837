// Stand-in for Firebase Crashlytics' Logger (com.google.firebase:firebase-crashlytics, not served by Maven Central).
package r7;

import android.util.Log;

/** Crashlytics' log, under the tag FirebaseCrashlytics. */
public class c {
    public static final c a = new c();

    public void c(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void g(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
