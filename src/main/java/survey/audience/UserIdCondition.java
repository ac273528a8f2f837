/*
 * Checks whether a non-null "user_id" attribute is present in the SurveyHolder's attribute store.
 * That presence is compared with the Boolean held as the first expected value, and the outcome is
 * inverted when negate is set.
 */
package survey.audience;

import app.workspace.tasks.SurveyHolder;

import kotlin.jvm.internal.Intrinsics;

import survey.attributes.UserAttribute;

import survey.source.AttributesSource;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class UserIdCondition implements AudienceCondition {
    public final List expectedValues;
    public final boolean negate;
    public final AttributesSource userSource;

    public UserIdCondition(List expectedValues, boolean negate, AttributesSource userSource) {
        this.expectedValues = expectedValues;
        this.negate = negate;
        this.userSource = userSource;
    }

    @Override
    public final boolean isSatisfied() {
        boolean hasUserId = false;
        boolean matches;
        Iterable iterable = (Iterable) ((SurveyHolder) this.userSource).attributeStore.getAttributes();
        boolean isCollection = iterable instanceof Collection;
        boolean result = true;
        // An empty attribute store skips the scan, so hasUserId stays false.
        if (!isCollection || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                UserAttribute attribute = (UserAttribute) it.next();
                // A "user_id" entry with a null value does not count as present.
                if (Intrinsics.areEqual(attribute.key, "user_id") && attribute.value != null) {
                    hasUserId = true;
                    break;
                }
            }
        }
        // The expected list must be non-empty and hold a Boolean first, or get or the cast throws.
        // With expected true and no user_id, matches is false.
        if (hasUserId == ((Boolean) this.expectedValues.get(0)).booleanValue()) {
            matches = true;
        } else {
            matches = false;
        }
        // With negate, the result is true only when presence differs from the expected value.
        if (this.negate) {
            if (matches) {
                result = false;
            }
        } else {
            result = matches;
        }
        return result;
    }
}
