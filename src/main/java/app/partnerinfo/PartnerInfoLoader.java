/*
 * Both holders are kept by reference, so later changes to them are seen here; the constructor does
 * no loading of its own.
 */
package app.partnerinfo;

import app.crash.PartnerInfoHolder;
import app.sessiondata.SessionDataHolder;

/**
 * Loads the partner's info for the session (CoreServiceProvider 7).
 */
public final class PartnerInfoLoader {
    public final PartnerInfoHolder clientConfig;
    public final SessionDataHolder sessionDataHolder;

    public PartnerInfoLoader(PartnerInfoHolder clientConfig, SessionDataHolder sessionDataHolder) {
        this.clientConfig = clientConfig;
        this.sessionDataHolder = sessionDataHolder;
    }
}
