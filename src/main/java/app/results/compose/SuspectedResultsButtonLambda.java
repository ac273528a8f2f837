/*
 * Composable block that lays out a Row 42 dp tall, centered horizontally, holding the visible
 * button's title as 12 sp bold HkGrotesk text centered vertically. It emits the row's layout node
 * directly: it opens groups, creates or reuses the node, updates it, places the text and closes
 * everything in reverse order. It takes the Composer and a change mask and returns Unit.
 */
package app.results.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.TextUnitType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import com.gallaza.gallazaSdk.api.ui.SuspectedResultsButton;
import com.gallaza.gallazaSdk.uicomponents.core.GallazaFonts;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SuspectedResultsButtonLambda extends Lambda implements Function2 {

    /**
     * This field only ever holds a SuspectedResultsButtonVisible, because the sole constructor
     * takes that type, so the cast in invoke cannot fail.
     */
    public final SuspectedResultsButton button;

    public SuspectedResultsButtonLambda(SuspectedResultsButton.SuspectedResultsButtonVisible suspectedResultsButton) {
        // Arity 2: the Composer and the change mask.
        super(2);
        button = suspectedResultsButton;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int changed = ((Number) arg1).intValue();
        // With no parameters of its own, the block skips only when the masked bits (11) equal 2
        // and the composer is already skipping.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1671181471, changed, -1, "com.gallaza.gallazaSdk.identificationresults.ui.view.compose.ComposableSingletons$IdentificationSuspectedResultsComposableKt.lambda-4.<anonymous>.<anonymous> (IdentificationSuspectedResultsComposable.kt:106)");
            }
            Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();
            Modifier.Companion companion = Modifier.Companion;
            // requiredHeight fixes the row at 42 dp even when the parent's constraints ask for
            // another height.
            Modifier requiredHeight = SizeKt.requiredHeight_3ABfNKs(companion, Dp.constructor_impl(42));
            composer.startReplaceableGroup(693286680);
            // The row measure policy centers children horizontally and aligns them to the top; the
            // text overrides the vertical alignment with its own centering.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(center, Alignment.Companion.getTop(), composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            Function3 materializerOf = LayoutKt.modifierMaterializerOf(requiredHeight);
            // Emitting a layout node needs an Applier; otherwise invalidApplier is called before
            // any node is touched.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition the node is created with the ComposeUiNode constructor; later
            // recompositions reuse the existing node.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Function2 setCompositeKeyHash = androidx.camera.core.t_2.k(nodeCompanion, nodeComposer, rowMeasurePolicy, nodeComposer, currentCompositionLocalMap);
            // The composite key hash is written again only on insert, or when it differs from the
            // remembered value.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                androidx.camera.core.t_2.y(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            androidx.camera.core.t_2.z(0, materializerOf, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // The title is read from the stored button on each recomposition.
            TextKt.Text__4IGK_g(((SuspectedResultsButton.SuspectedResultsButtonVisible) this.button).getButtonTitle(), rowScope.align(companion, Alignment.Companion.getCenterVertically()), ColorResources_androidKt.colorResource(2131099953, composer, 0), TextUnitKt.TextUnit_anM5pPY(12.0F, TextUnitType.Companion.getSp_UIouoOA()), null, FontWeight.Companion.getBold(), GallazaFonts.INSTANCE.getHkGrotesk(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1769472, 0, 130960);
            // Groups close innermost first: this one lies inside the node, endNode closes the
            // node, and the last two close the groups opened with keys -1323940314 and 693286680.
            // This order must mirror the order of the starts.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
