package app.photos;

import app.crash.PartnerInfoHolder;

/**
 * The photo settings from the partner's config (CoreServiceProvider 9).
 */
public final class PhotoConfigProvider {
    public final PartnerInfoHolder clientConfig;

    public PhotoConfigProvider(PartnerInfoHolder clientConfig) {
        this.clientConfig = clientConfig;
    }
}
