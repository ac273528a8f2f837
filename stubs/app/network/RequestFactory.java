// Stand-in for the analytics SDK's request factory (renamed product-analytics SDK; not served by a registry).
package app.network;

/** Builds the URL that a batch is sent to. */
public interface RequestFactory {
    String url(String host, String path);
}
