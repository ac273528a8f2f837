package app.childview;

import app.crash.PartnerInfoHolder;
import app.network.NetworkService;

/**
 * The child view's handler: the partner's config and the network service it logs through
 * (BackActionProvider 21).
 */
public final class ChildViewHandler {
    public final PartnerInfoHolder clientConfig;
    public final NetworkService networkService;

    public ChildViewHandler(PartnerInfoHolder clientConfig, NetworkService networkService) {
        this.clientConfig = clientConfig;
        this.networkService = networkService;
    }
}
