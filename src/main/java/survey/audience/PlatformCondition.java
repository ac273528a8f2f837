/*
 * True when the platform list names "android", inverted when negate is set.
 */
package survey.audience;

import java.util.List;

public final class PlatformCondition implements AudienceCondition {
    public final List platforms;
    public final boolean negate;

    public PlatformCondition(List platforms, boolean negate) {
        this.platforms = platforms;
        this.negate = negate;
    }

    @Override
    public final boolean isSatisfied() {
        boolean result;
        // An exact, case-sensitive match: "Android" does not count.
        boolean contains = this.platforms.contains("android");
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
