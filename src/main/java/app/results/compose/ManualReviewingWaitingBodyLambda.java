/*
 * Composable block that draws a given string as centered, 15 sp, normal-weight HkGrotesk text with
 * 16 dp of padding at the sides, or skips itself when Compose reports that nothing changed. Its
 * three arguments are the string, the Composer and the change bit mask, and it returns Unit on
 * every path. The text color comes from a color resource read through the composer.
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

public final class ManualReviewingWaitingBodyLambda extends Lambda implements Function3 {

    /**
     * Single shared instance; the arity of 3 matches the three arguments of invoke.
     */
    public static final ManualReviewingWaitingBodyLambda INSTANCE = new ManualReviewingWaitingBodyLambda(3);

    public ManualReviewingWaitingBodyLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        int dirty;
        String str = (String) arg0;
        Composer composer = (Composer) arg1;
        int changed = ((Number) arg2).intValue();
        // The bits masked by 14 hold the string's change state. When the caller leaves them at 0,
        // the composer decides: 4 if the string differs from last time, 2 if it is equal.
        if ((changed & 14) == 0) {
            dirty = changed | (composer.changed(str) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The skip needs the masked value to be exactly 18, which requires bit 16, and only the
        // caller can set that bit. With changed at 0, dirty becomes 2 or 4, so the text is always
        // emitted.
        if ((dirty & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1516532040, dirty, -1, "com.gallaza.gallazaSdk.identificationresults.ui.view.compose.ComposableSingletons$ManualReviewingIdentificationResultsWaitingComposableKt.lambda-2.<anonymous> (ManualReviewingIdentificationResultsWaitingComposable.kt:52)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier padding = PaddingKt.padding_qDBjuR0(companion, Dp.constructor_impl(16), Dp.constructor_impl(0), Dp.constructor_impl(16), Dp.constructor_impl(0));
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            // The string's change bits are handed on to Text through dirty & 14.
            TextKt.Text__4IGK_g(str, padding, ColorResources_androidKt.colorResource(2131100007, composer, 0), TextUnitKt.TextUnit_anM5pPY(15.0F, TextUnitType.Companion.getSp_UIouoOA()), null, FontWeight.Companion.getNormal(), GallazaFonts.INSTANCE.getHkGrotesk(), 0L, null, TextAlign.box_impl(textAlignCompanion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, null, composer, (dirty & 14) | 1769520, 0, 130448);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
