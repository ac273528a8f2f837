package api;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Shared pieces of the identity API client: the JSON mapper its converter uses and the body logger
 * that is added when full SDK logging is on.
 */
public final class Defaults {
    public static final Moshi platform = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();

    public static final HttpLoggingInterceptor loggingInterceptor =
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

    private Defaults() {
    }
}
