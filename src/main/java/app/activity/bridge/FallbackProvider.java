/*
 * Zero-argument factory that BaseActivity wraps in a Lazy; type 0 builds a ResultRouter over the
 * host's view model, and every other type takes the default branch.
 */
package app.activity.bridge;

import app.flow.ResultRouter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import liveness.session.LivenessController;
import liveness.session.LivenessLayout;

public final class FallbackProvider extends Lambda implements Function0 {
    public final int type;
    public final BaseActivity host;

    public FallbackProvider(BaseActivity host, int type) {
        super(0);
        this.type = type;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return new ResultRouter(this.host.getViewModel());
            default: {
                BaseActivity host;
                // Resolving sdkLazy (ProviderFactory2 type 22) supplies the host's single cached
                // LivenessLayout, the same one that types 6 and 28 read.
                return new LivenessController(host = this.host, host.getViewModel(), (LivenessLayout) host.sdkLazy.getValue());
            }
        }
    }
}
