// Stand-in for the analytics SDK's lazy HTTP-client factory (renamed product-analytics SDK; not served by a registry).
package app.metadata;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Builds the client's HTTP client from its configuration when first asked. */
public final class HttpClientSupplier extends Lambda implements Function0 {
    public final Object config;
    public final int kind;

    public HttpClientSupplier(Object config, int kind) {
        super(0);
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new app.network.HttpClient(config);
    }
}
