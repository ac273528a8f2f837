// Stand-in for Firebase Remote Config's realtime fetch-retry runnable (firebase-config, not served). The fetch
// itself belongs to the unserved Firebase client, so running it does nothing here.
package configfetch;

public class FetchRetryTask implements Runnable {
    public final Object owner;
    public final int remainingAttempts;
    public final long targetVersion;

    public FetchRetryTask(Object owner, int remainingAttempts, long targetVersion) {
        this.owner = owner;
        this.remainingAttempts = remainingAttempts;
        this.targetVersion = targetVersion;
    }

    @Override
    public void run() {
    }
}
