// Stand-in for Firebase's FirebaseApp (firebase-common, not served): a named app with its options.
package appcore;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppInstance {
    private final String name;
    private final Options options;
    private final AtomicBoolean deleted = new AtomicBoolean();

    public AppInstance(String name, Options options) {
        this.name = name;
        this.options = options;
    }

    public String getName() {
        checkNotDeleted();
        return name;
    }

    public Options getOptions() {
        checkNotDeleted();
        return options;
    }

    /**
     * Only sets the flag, unlike FirebaseApp.delete(), which also removes the app from the
     * named-app registry and notifies its listeners.
     */
    public void delete() {
        deleted.set(true);
    }

    public void checkNotDeleted() {
        if (deleted.get()) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** Stand-in for FirebaseOptions: the app's ids. */
    public static final class Options {
        private final String applicationId;

        public Options(String applicationId) {
            this.applicationId = applicationId;
        }

        public String getApplicationId() {
            return applicationId;
        }
    }
}
