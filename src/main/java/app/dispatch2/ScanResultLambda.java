/*
 * Implements a four-argument Kotlin function whose behaviour depends on kind. Kind 0 packs a
 * barcode list and an image into an event map and sends it through the plugin's event holder. Kind
 * 1 draws an ImageVector's root group inside a Compose composition. Any other kind returns the
 * logical AND of four Boolean arguments. The target field is read as a ScannerPlugin or as an
 * ImageVector, depending on the kind.
 */
package app.dispatch2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.Unit;

import events.EventHolder;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Map;

public final class ScanResultLambda extends Lambda implements Function4 {
    public final int kind;
    public final Object target;

    public ScanResultLambda(Object target, int kind) {
        super(4);
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.kind) {
            case 0:
                List barcodes = (List) first;
                byte[] image = (byte[]) second;
                Integer width = (Integer) third;
                Integer height = (Integer) fourth;
                // Kind 0 requires target to be the ScannerPlugin whose eventSink is an
                // EventHolder, or the casts fail.
                EventHolder eventHolder = (EventHolder) ((ScannerPlugin) this.target).eventSink;
                Pair[] entries = new Pair[3];
                // Width and height become Doubles, so 640 becomes 640.0; a null dimension stays
                // null in the map.
                Map imageMap = MapsKt.mapOf(
                        new Pair("bytes", image),
                        new Pair("width", width != null ? Double.valueOf(width.intValue()) : null),
                        new Pair("height", height != null ? Double.valueOf(height.intValue()) : null)
                );
                // The resulting event is name=barcode, data=the barcode list, image=the nested
                // map.
                entries[0] = new Pair("name", "barcode");
                entries[1] = new Pair("data", barcodes);
                entries[2] = new Pair("image", imageMap);
                eventHolder.send(MapsKt.mapOf(entries));
                return Unit.INSTANCE;
            case 1:
                ((Number) first).floatValue();
                ((Number) second).floatValue();
                Composer composer = (Composer) third;
                int changed = ((Number) fourth).intValue();
                // Renders unless the composer is skipping and the change bits masked with 11 equal
                // 2; in that case it skips to the group end instead.
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Trace events bracket the render only while a trace is running.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1873274766, changed, -1, "androidx.compose.ui.graphics.vector.rememberVectorPainter.<anonymous> (VectorPainter.kt:167)");
                    }
                    VectorPainterKt.RenderVectorGroup(((ImageVector) this.target).getRoot(), null, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                // A null argument throws when it is unboxed.
                Boolean firstFlag = Boolean.valueOf(((Boolean) first).booleanValue());
                Boolean secondFlag = Boolean.valueOf(((Boolean) second).booleanValue());
                Boolean thirdFlag = Boolean.valueOf(((Boolean) third).booleanValue());
                Boolean fourthFlag = Boolean.valueOf(((Boolean) fourth).booleanValue());
                // For example, the inputs true, true, false, true yield false.
                return Boolean.valueOf(firstFlag.booleanValue() && secondFlag.booleanValue() && thirdFlag.booleanValue() && fourthFlag.booleanValue());
        }
    }
}
