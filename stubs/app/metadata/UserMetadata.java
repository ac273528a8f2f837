// Stand-in for Firebase Crashlytics' UserMetadata (firebase-crashlytics, not served): the user id reference,
// the workers and the store it writes through, and its session id.
package app.metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;

public class UserMetadata {
    public final Object userId = new AtomicMarkableReference<Object>(null, false);
    public Object workers;
    public Object store;
    public Object sessionId;
}
