// Stand-in for Firebase Crashlytics' report send callback owner (com.google.firebase:firebase-crashlytics, not served by Maven Central).
package v;

/** The report sender whose enqueue result the callback reads. */
public class l1_2 {
}
