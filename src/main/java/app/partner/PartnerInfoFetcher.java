package app.partner;

import app.crash.PartnerInfoHolder;

/**
 * Reads the partner's info from the session's config (BackActionProvider 17).
 */
public final class PartnerInfoFetcher {
    public final PartnerInfoHolder clientConfig;

    public PartnerInfoFetcher(PartnerInfoHolder clientConfig) {
        this.clientConfig = clientConfig;
    }
}
