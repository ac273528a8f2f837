package app.partner;

import app.crash.PartnerInfoHolder;

/**
 * Shows the partner's info from the session's config (CoreServiceProvider 2).
 */
public final class PartnerInfoPresenter {
    public final PartnerInfoHolder clientConfig;

    public PartnerInfoPresenter(PartnerInfoHolder clientConfig) {
        this.clientConfig = clientConfig;
    }
}
