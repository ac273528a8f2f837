/*
 * Composable block that draws one drawable resource as a 130 dp square image, skipping when
 * Compose reports that nothing changed. Its key 432025466 matches the key under which
 * ComposableSingletons registers it.
 */
package app.results.compose;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SuspectedResultsImageLambda extends Lambda implements Function2 {

    /**
     * Shared instance wrapped by ComposableSingletons.suspectedResultsImageLambda.
     */
    public static final SuspectedResultsImageLambda INSTANCE = new SuspectedResultsImageLambda(2);

    public SuspectedResultsImageLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int changed = ((Number) arg1).intValue();
        // Skips only when the masked bits (11) equal 2 and the composer is skipping; any other
        // mask redraws the image.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(432025466, changed, -1, "com.gallaza.gallazaSdk.identificationresults.ui.view.compose.ComposableSingletons$IdentificationSuspectedResultsComposableKt.lambda-3.<anonymous> (IdentificationSuspectedResultsComposable.kt:87)");
            }
            // The size modifier sets both width and height to 130 dp.
            ImageKt.Image(PainterResources_androidKt.painterResource(2131231348, composer, 0), "", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(130)), null, null, 0.0f, null, composer, 440, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
