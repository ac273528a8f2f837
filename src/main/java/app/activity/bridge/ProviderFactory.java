/*
 * No-argument factory chosen by tag: tag 0 returns Unit (TOKEN_PROVIDER), and any other tag
 * returns a new LivenessViewModel on every call (FACTORY_PROVIDER). The arity is passed through to
 * Lambda.
 */
package app.activity.bridge;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.liveness.LivenessViewModel;

public final class ProviderFactory extends Lambda implements Function0 {
    public final int $tag;

    public ProviderFactory(int arity, int tag) {
        super(arity);
        this.$tag = tag;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0: return Unit.INSTANCE;
            default: return new LivenessViewModel();
        }
    }

    public static final ProviderFactory TOKEN_PROVIDER = new ProviderFactory(0, 0);
    public static final ProviderFactory FACTORY_PROVIDER = new ProviderFactory(0, 1);
}
