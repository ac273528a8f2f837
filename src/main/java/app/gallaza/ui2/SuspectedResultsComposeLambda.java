/*
 * Supplies Compose content for the suspected-results screen as a two-argument composable lambda
 * chosen by caseIndex. Any index other than 0 builds the outer layer: it wraps a MaterialTheme
 * around a remembered composable lambda that is another instance of this class with index 0. Index
 * 0 draws the body, either the caller's own content lambda fed with the view data or the default
 * SuspectedResultsView. Both layers skip their work when Compose reports that nothing has changed.
 */
package app.gallaza.ui2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.material.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.results.compose.SuspectedResultsView;

import com.gallaza.gallazaSdk.api.ui.IdentificationSuspectedResultsViewComposeViewData;

public final class SuspectedResultsComposeLambda extends Lambda implements Function2 {
    /**
     * 0 draws the themed body; any other value draws the outer MaterialTheme wrapper that creates
     * the body.
     */
    public final int caseIndex;
    /**
     * Optional caller content; when it is null, the default suspected-results view is used.
     */
    public final kotlin.jvm.functions.Function3 content;
    public final IdentificationSuspectedResultsViewComposeViewData viewData;

    public SuspectedResultsComposeLambda(kotlin.jvm.functions.Function3 lambda3, IdentificationSuspectedResultsViewComposeViewData identificationSuspectedResultsViewComposeViewData, int i) {
        super(2);
        this.caseIndex = i;
        this.content = lambda3;
        this.viewData = identificationSuspectedResultsViewComposeViewData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The changed flags masked with 11 equal 2 when no input changed; together with a
                // skipping composer, that lets skipToGroupEnd keep the previous output.
                if ((intValue & 11) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace key equals the key the outer wrapper passes to
                        // composableLambda for this body, so the trace matches that group.
                        ComposerKt.traceEventStart(1832925434, intValue, -1, "com.gallaza.gallazaSdk.identificationresults.ui.view.IdentificationSuspectedResultsFragmentV2.setupCompose.<anonymous>.<anonymous> (IdentificationSuspectedResultsFragmentV2.kt:95)");
                    }
                    IdentificationSuspectedResultsViewComposeViewData identificationSuspectedResultsViewComposeViewData = this.viewData;
                    kotlin.jvm.functions.Function3 lambda3 = this.content;
                    // A custom content lambda replaces the default results view
                    if (lambda3 != null) {
                        // Each branch uses its own replaceable group key, so Compose keeps the
                        // custom and default content apart when the lambda switches between null
                        // and non-null.
                        composer.startReplaceableGroup(-858231560);
                        lambda3.invoke(identificationSuspectedResultsViewComposeViewData, composer, 0);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-858231490);
                        SuspectedResultsView.INSTANCE.Content(identificationSuspectedResultsViewComposeViewData, composer, 48);
                        composer.endReplaceableGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 11) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1774936538, intValue2, -1, "com.gallaza.gallazaSdk.identificationresults.ui.view.IdentificationSuspectedResultsFragmentV2.setupCompose.<anonymous> (IdentificationSuspectedResultsFragmentV2.kt:94)");
                    }
                    // The nested lambda copies this instance's content and view data with index 0,
                    // so the wrapper and the body always show the same data.
                    MaterialThemeKt.MaterialTheme(null, null, null, ComposableLambdaKt.composableLambda(composer2, 1832925434, true, new SuspectedResultsComposeLambda(this.content, this.viewData, 0)), composer2, 3072, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
