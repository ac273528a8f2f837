// Stand-in for the Facebook SDK's codeless ViewIndexer (com.facebook.android:facebook-core; its fields are private):
// the indexing timer, the last tree digest, and the request hook.
package app.indexing;

import java.util.Timer;

public class ViewIndexer {
    public static final String TAG = "ViewIndexer";
    public Timer indexingTimer;
    public String previousDigest;

    public void processRequest(Object request, String digest) {
        previousDigest = digest;
    }
}
