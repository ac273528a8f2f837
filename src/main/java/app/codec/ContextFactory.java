/*
 * Keeps an application Context in a shared static field and builds RequestBuilder instances whose
 * provider is created from the new builder itself and the supplied block.
 */
package app.codec;

import android.content.Context;
import app.lambda.Lambda2;
import app.provider.ProviderFactory;
import app.request.RequestBuilder;

public abstract class ContextFactory {
    public static Context appContext;

    public static RequestBuilder create(Lambda2 block) {
        RequestBuilder builder = new RequestBuilder();
        // The builder is passed twice, so the provider is tied to the builder that stores it.
        builder.provider = ProviderFactory.build(builder, block, builder);
        return builder;
    }
}
