package api;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Network interceptor of the API clients: every request asks the server to close the connection
 * afterwards, since the clients keep no connection pool. kind 0 is the identity API, kind 1 the
 * configuration API.
 */
public final class Interceptor implements okhttp3.Interceptor {
    public final int kind;

    public Interceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder().header("Connection", "close").build();
        return chain.proceed(request);
    }
}
