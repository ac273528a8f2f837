/*
 * Maps AudienceRelation ordinals to switch case numbers, AND to 1 and OR to 2. Any other constant
 * stays 0.
 */
package survey.audience;

import com.talsano.surveys.entities.survey.audience.AudienceRelation;

public abstract class AudienceRelationOrdinals {

    public static final int[] $SwitchMap$com$talsano$surveys$entities$survey$audience$AudienceRelation;

    static {
        int[] ordinals = new int[AudienceRelation.values().length];
        // A constant missing from the enum at run time leaves its slot 0 instead of failing class
        // setup.
        try {
            ordinals[AudienceRelation.AND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AudienceRelation.OR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$talsano$surveys$entities$survey$audience$AudienceRelation = ordinals;
    }
}
