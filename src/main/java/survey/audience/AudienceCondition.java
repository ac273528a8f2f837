/*
 * Condition subtype shared by the audience checks in this package; it adds no members.
 */
package survey.audience;

import app.prefetch.Condition;

public interface AudienceCondition extends Condition {
}
