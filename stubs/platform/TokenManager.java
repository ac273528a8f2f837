// Stand-in for the Facebook SDK's AccessTokenManager (com.facebook.android:facebook-core; internal): the one manager,
// its broadcaster and the token cache it reads and writes.
package platform;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class TokenManager {
    public static volatile TokenManager instance;

    public final LocalBroadcastManager broadcaster;
    public final cache.TokenCache tokenCache;

    public TokenManager(LocalBroadcastManager broadcaster, cache.TokenCache tokenCache) {
        this.broadcaster = broadcaster;
        this.tokenCache = tokenCache;
    }
}
