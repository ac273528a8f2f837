// Stand-in for the analytics SDK's default request factory (renamed product-analytics SDK; not served by a registry).
package app.network;

/** The host with the path appended, without a doubled slash. */
public final class DefaultRequestFactory implements RequestFactory {
    @Override
    public String url(String host, String path) {
        return host.endsWith("/") && path.startsWith("/") ? host + path.substring(1) : host + path;
    }
}
