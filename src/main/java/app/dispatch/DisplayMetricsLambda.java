/*
 * A zero-argument function whose result depends on kind. Kind 0 returns the display metrics of the
 * owner's context resources. Any other kind reports whether the Compose view class can be loaded:
 * it returns true, or logs the error through the owner's logger and returns false.
 */
package app.dispatch;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DisplayMetricsLambda extends Lambda implements Function0 {
    public final A9.n_2 owner;
    public final int kind;

    public DisplayMetricsLambda(A9.n_2 owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Stays true unless touching the companion throws, so a successful load needs no extra
        // assignment.
        boolean available = true;
        A9.n_2 controller = this.owner;
        switch (this.kind) {
            case 0:
                return controller.context.getResources().getDisplayMetrics();
            default:
                try {
                    // Loading the companion fails when Compose is not on the classpath.
                    AndroidComposeView.Companion companion = AndroidComposeView.Companion;
                } catch (Throwable error) {
                    controller.config.logger.log("Compose not available: " + error + ".");
                    available = false;
                }
                return Boolean.valueOf(available);
        }
    }
}
