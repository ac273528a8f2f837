package app.partnerinfo;

import app.crash.PartnerInfoHolder;

/**
 * Keeps the partner's info from the session's config (CoreServiceProvider 5).
 */
public final class PartnerInfoStore {
    public final PartnerInfoHolder clientConfig;

    public PartnerInfoStore(PartnerInfoHolder clientConfig) {
        this.clientConfig = clientConfig;
    }
}
