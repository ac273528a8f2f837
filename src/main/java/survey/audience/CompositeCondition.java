/*
 * Checks each AttributeFilter against the attributes held in a SurveyHolder's attribute store and
 * folds the booleans with AND or OR. The result is then optionally inverted. An empty filter list
 * returns true at once, so negate is not applied in that case.
 */
package survey.audience;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import app.workspace.tasks.SurveyHolder;

import com.talsano.surveys.entities.survey.audience.AudienceRelation;

import survey.filter.AttributeFilter;

import survey.source.AttributesSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CompositeCondition implements AudienceCondition {
    public final AttributesSource attributesSource;
    public final List conditions;
    public final AudienceRelation relation;
    public final boolean negate;

    public CompositeCondition(ArrayList conditions, AudienceRelation relation, boolean negate, AttributesSource attributesSource) {
        this.conditions = conditions;
        this.relation = relation;
        this.negate = negate;
        this.attributesSource = attributesSource;
    }

    @Override
    public final boolean isSatisfied() {
        // The source is cast without a check and must be a SurveyHolder.
        List attributes = ((SurveyHolder) this.attributesSource).attributeStore.getAttributes();
        List list = this.conditions;
        boolean isEmpty = ((Collection) list).isEmpty();
        boolean result = true;
        if (isEmpty) {
            // Returns before negation, so an empty negated condition is still true.
            return true;
        }
        Iterable iterable = (Iterable) list;
        // Every filter is evaluated into a list first, so there is no short-circuit even when AND
        // already has a false.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(Boolean.valueOf(((AttributeFilter) it.next()).matches(attributes)));
        }
        Iterator it2 = arrayList.iterator();
        if (!it2.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }
        Object next = it2.next();
        while (it2.hasNext()) {
            boolean booleanValue = ((Boolean) it2.next()).booleanValue();
            boolean booleanValue2 = ((Boolean) next).booleanValue();
            boolean combined;
            // Left fold over the results: [true, false, true] gives false under AND and true under
            // OR. A single result passes through unchanged.
            switch (this.relation) {
                case AND:
                    combined = booleanValue2 && booleanValue;
                    break;
                case OR:
                    combined = booleanValue2 || booleanValue;
                    break;
                default:
                    // Switching on a null relation throws NullPointerException; any constant other
                    // than AND or OR reaches this throw.
                    throw new NoWhenBranchMatchedException();
            }
            next = Boolean.valueOf(combined);
        }
        boolean reduced = ((Boolean) next).booleanValue();
        // With negate set, the result is true only when the fold gave false.
        if (this.negate) {
            if (reduced) {
                result = false;
            }
        } else {
            result = reduced;
        }
        return result;
    }
}
