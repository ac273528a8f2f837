/*
 * Composable block that shows a string as a centered, 20 sp, bold HkGrotesk title, padded 16 dp at
 * the sides and 32 dp on top, or skips when Compose reports that nothing changed.
 * ComposableSingletons wraps its INSTANCE under key 1030306407, the same key this block traces
 * with.
 */
package app.results.compose;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.TextUnitType;

import kotlin.jvm.functions.Function3;

import com.gallaza.gallazaSdk.uicomponents.core.GallazaFonts;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SuspectedResultsTitleLambda extends Lambda implements Function3 {

    public static final SuspectedResultsTitleLambda INSTANCE = new SuspectedResultsTitleLambda(3);

    public SuspectedResultsTitleLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        int dirty;
        String str = (String) arg0;
        Composer composer = (Composer) arg1;
        int changed = ((Number) arg2).intValue();
        // If the caller's mask (bits 14) doesn't settle whether the string changed, the composer
        // is asked: 4 means changed, 2 means the same.
        if ((changed & 14) == 0) {
            dirty = changed | (composer.changed(str) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Skipping needs dirty & 91 to be exactly 18, meaning bit 16 from the caller plus the
        // unchanged bit 2. A changed value of 0 therefore always emits the text.
        if ((dirty & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1030306407, dirty, -1, "com.gallaza.gallazaSdk.identificationresults.ui.view.compose.ComposableSingletons$IdentificationSuspectedResultsComposableKt.lambda-1.<anonymous> (IdentificationSuspectedResultsComposable.kt:42)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier padding = PaddingKt.padding_qDBjuR0(companion, Dp.constructor_impl(16), Dp.constructor_impl(32), Dp.constructor_impl(16), Dp.constructor_impl(0));
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            // Same layout as ManualReviewingWaitingTextLambda, but with a color resource of its
            // own.
            TextKt.Text__4IGK_g(str, padding, ColorResources_androidKt.colorResource(2131099956, composer, 0), TextUnitKt.TextUnit_anM5pPY(20.0F, TextUnitType.Companion.getSp_UIouoOA()), null, FontWeight.Companion.getBold(), GallazaFonts.INSTANCE.getHkGrotesk(), 0L, null, TextAlign.box_impl(textAlignCompanion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, null, composer, (dirty & 14) | 1769520, 0, 130448);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
