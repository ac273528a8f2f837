package config;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

/**
 * The JSON mapper of the configuration API client.
 */
public final class Defaults {
    public static final Moshi platform = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();

    private Defaults() {
    }
}
