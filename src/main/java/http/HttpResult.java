package http;

import java.net.HttpURLConnection;

/**
 * An opened connection and the kind of request it was opened for.
 */
public final class HttpResult {
    public final HttpURLConnection connection;
    public final int kind;

    public HttpResult(HttpURLConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }
}
