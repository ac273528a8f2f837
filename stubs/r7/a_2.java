// Stand-in for Firebase Crashlytics' native component holder (com.google.firebase:firebase-crashlytics, not served by Maven Central).
package r7;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the native crash component once it is available (b). */
public class a_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
