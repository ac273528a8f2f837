// Stand-in for the analytics SDK's HTTP client (renamed product-analytics SDK; not served by a registry).
package app.network;

/** Sends batches to the analytics host with the client's settings; nothing is sent here. */
public final class HttpClient {
    public final Object config;

    public HttpClient(Object config) {
        this.config = config;
    }
}
