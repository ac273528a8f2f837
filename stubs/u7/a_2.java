// Stand-in for Firebase Crashlytics' report with its file (com.google.firebase:firebase-crashlytics, not served by Maven Central).
package u7;

import java.io.File;

/** A queued crash report: its session id (b) and the file it was read from (c). */
public class a_2 {
    public final String b;
    public final File c;

    public a_2(String sessionId, File file) {
        this.b = sessionId;
        this.c = file;
    }
}
