// Stand-in for Firebase Installations' FirebaseInstallations (firebase-installations, not served): a local installation id and auth token.
package installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class InstallationsImpl {
    private static final long TOKEN_LIFETIME_MS = TimeUnit.HOURS.toMillis(1);

    private String id;
    private TokenResult token;

    public synchronized Task<String> getId() {
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        return Tasks.forResult(id);
    }

    /** The current auth token; a new one is made when there is none or it has expired. */
    public synchronized Task<TokenResult> getToken() {
        long now = System.currentTimeMillis();
        if (token == null || token.getTokenExpirationTimestamp() <= now) {
            token = new TokenResult(UUID.randomUUID().toString(), now + TOKEN_LIFETIME_MS);
        }
        return Tasks.forResult(token);
    }
}
