/*
 * Pairs an AudienceRelation with its list of conditions; the constructor stores the given
 * ArrayList as it is, without copying it.
 */
package survey.audience;

import com.talsano.surveys.entities.survey.audience.AudienceRelation;

import java.util.ArrayList;
import java.util.List;

public final class AudienceGroup {
    public final AudienceRelation relation;
    public final List conditions;

    public AudienceGroup(AudienceRelation relation, ArrayList conditions) {
        this.relation = relation;
        this.conditions = conditions;
    }
}
