/*
 * Compares the current screen orientation with a list of orientation names and optionally inverts
 * the result. Names are parsed to Orientation values, and a name that is not recognised becomes
 * null. The check is a membership test of the current orientation in the parsed list.
 */
package survey.audience;

import app.document.flow.LoadingState;

import app.prefetch.Orientation;

import kotlin.jvm.internal.Intrinsics;

import survey.context.ContextSource;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class OrientationCondition implements AudienceCondition {
    public final ContextSource contextSource;
    public final List orientations;
    public final boolean negate;

    public OrientationCondition(List orientations, boolean negate, ContextSource contextSource) {
        this.orientations = orientations;
        this.negate = negate;
        this.contextSource = contextSource;
    }

    @Override
    public final boolean isSatisfied() {
        boolean result;
        Orientation current;
        // 2 is the landscape configuration orientation
        if (((LoadingState) this.contextSource).context.getResources().getConfiguration().orientation == 2) {
            current = Orientation.LANDSCAPE;
        } else {
            // Every other configuration value, undefined included, counts as portrait.
            current = Orientation.PORTRAIT;
        }
        Iterable<String> iterable = (Iterable) this.orientations;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String orientationString : iterable) {
            Orientation.Companion.getClass();
            Orientation parsed;
            // Only the exact lowercase strings are recognised. "Landscape" becomes null, and null
            // never equals the current orientation, so such an entry is ignored.
            if (Intrinsics.areEqual(orientationString, "portrait")) {
                parsed = Orientation.PORTRAIT;
            } else if (Intrinsics.areEqual(orientationString, "landscape")) {
                parsed = Orientation.LANDSCAPE;
            } else {
                parsed = null;
            }
            arrayList.add(parsed);
        }
        // For ["portrait"] in landscape, contains is false, so the result is false, or true with
        // negate.
        boolean contains = arrayList.contains(current);
        if (this.negate) {
            if (!contains) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = contains;
        }
        return result;
    }
}
