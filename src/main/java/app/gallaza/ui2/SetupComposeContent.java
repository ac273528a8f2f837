/*
 * Renders a waiting-status screen through Compose with two roles chosen by kind. Any nonzero kind
 * is the outer role: it calls MaterialTheme and hands it a composable lambda built from a new
 * instance with kind 0 and the same content and view data. Kind 0 is the inner role: it draws
 * either the caller's content function or the default WaitingStatusContent, both given the view
 * data. Each role first checks the changed flags and skips its whole group when Compose reports
 * nothing changed.
 */
package app.gallaza.ui2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.material.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.results.compose.WaitingStatusContent;

import com.gallaza.gallazaSdk.api.ui.GallazaManualReviewingIdentificationResultsStatusWaitingComposeViewData;

public final class SetupComposeContent extends Lambda implements Function2 {
    /**
     * Picks the role in invoke: 0 draws the content, and every other value wraps it in the theme.
     */
    public final int kind;
    /**
     * May be null, in which case the default WaitingStatusContent is drawn instead.
     */
    public final kotlin.jvm.functions.Function3 content;
    public final GallazaManualReviewingIdentificationResultsStatusWaitingComposeViewData viewData;

    public SetupComposeContent(kotlin.jvm.functions.Function3 content, GallazaManualReviewingIdentificationResultsStatusWaitingComposeViewData viewData, int kind) {
        super(2);
        this.kind = kind;
        this.content = content;
        this.viewData = viewData;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        // kind 0 draws the screen content; any other kind wraps it in the Material theme
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerParam;
                int changed = ((Number) changedParam).intValue();
                // When the changed flags show no change and the composer allows skipping, the
                // group is skipped and the earlier output stays on screen.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(284470168, changed, -1, "com.gallaza.gallazaSdk.identificationresults.ui.view.ManualReviewingIdentificationResultsStatusWaitingFragment.setupCompose.<anonymous>.<anonymous> (ManualReviewingIdentificationResultsStatusWaitingFragment.kt:124)");
                    }
                    GallazaManualReviewingIdentificationResultsStatusWaitingComposeViewData viewData = this.viewData;
                    kotlin.jvm.functions.Function3 customContent = this.content;
                    // The two branches open groups with different keys, so Compose treats a switch
                    // between custom and default content as a different group, not as the same one
                    // updated.
                    if (customContent != null) {
                        composer.startReplaceableGroup(-1147950025);
                        customContent.invoke(viewData, composer, 8);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-1147949893);
                        WaitingStatusContent.INSTANCE.show(viewData, composer, 56);
                        composer.endReplaceableGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // The outer role does not read the view data itself; it only passes it on to the inner
            // instance it creates.
            default: {
                Composer composer = (Composer) composerParam;
                int changed = ((Number) changedParam).intValue();
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(768656836, changed, -1, "com.gallaza.gallazaSdk.identificationresults.ui.view.ManualReviewingIdentificationResultsStatusWaitingFragment.setupCompose.<anonymous> (ManualReviewingIdentificationResultsStatusWaitingFragment.kt:123)");
                    }
                    // The key given to composableLambda matches the one the inner role traces
                    // with, which lets Compose keep the same lambda across recompositions. The new
                    // instance is built with kind 0, so the theme's content runs the drawing
                    // branch above, not this one again.
                    MaterialThemeKt.MaterialTheme(null, null, null, ComposableLambdaKt.composableLambda(composer, 284470168, true, new SetupComposeContent(this.content, this.viewData, 0)), composer, 3072, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
