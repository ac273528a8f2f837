/*
 * Composable block that draws a string as a centered, 20 sp, bold HkGrotesk heading, padded 16 dp
 * at the sides and 32 dp on top, unless Compose reports that it can skip. It takes the string, the
 * Composer and a change mask, and it returns Unit. The color comes from a color resource read
 * through the composer.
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

public final class ManualReviewingWaitingTextLambda extends Lambda implements Function3 {

    public static final ManualReviewingWaitingTextLambda INSTANCE = new ManualReviewingWaitingTextLambda(3);

    public ManualReviewingWaitingTextLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        int dirty;
        String str = (String) arg0;
        Composer composer = (Composer) arg1;
        int changed = ((Number) arg2).intValue();
        // When the caller's mask leaves the string's bits (14) unknown, the composer compares the
        // string: 4 marks a change and 2 marks none.
        if ((changed & 14) == 0) {
            dirty = changed | (composer.changed(str) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Skipping requires bit 16 from the caller, together with the unchanged bit 2 and a
        // skipping composer. For example, changed 16 with an equal string gives dirty 18, and the
        // group is skipped.
        if ((dirty & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1745321991, dirty, -1, "com.gallaza.gallazaSdk.identificationresults.ui.view.compose.ComposableSingletons$ManualReviewingIdentificationResultsWaitingComposableKt.lambda-1.<anonymous> (ManualReviewingIdentificationResultsWaitingComposable.kt:41)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Padding order is start, top, end, bottom.
            Modifier padding = PaddingKt.padding_qDBjuR0(companion, Dp.constructor_impl(16), Dp.constructor_impl(32), Dp.constructor_impl(16), Dp.constructor_impl(0));
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            TextKt.Text__4IGK_g(str, padding, ColorResources_androidKt.colorResource(2131100008, composer, 0), TextUnitKt.TextUnit_anM5pPY(20.0F, TextUnitType.Companion.getSp_UIouoOA()), null, FontWeight.Companion.getBold(), GallazaFonts.INSTANCE.getHkGrotesk(), 0L, null, TextAlign.box_impl(textAlignCompanion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, null, composer, (dirty & 14) | 1769520, 0, 130448);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
