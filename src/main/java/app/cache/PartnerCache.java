package app.cache;

import app.crash.PartnerInfoHolder;
import java.util.HashMap;

/**
 * The partner's entries kept for the session, over the partner's config (CoreServiceProvider 4
 * gives each cache its own map).
 */
public final class PartnerCache {
    public final HashMap cache;
    public final PartnerInfoHolder clientConfig;

    public PartnerCache(HashMap cache, PartnerInfoHolder clientConfig) {
        this.cache = cache;
        this.clientConfig = clientConfig;
    }
}
