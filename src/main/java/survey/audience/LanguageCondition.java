/*
 * True when the device's default locale matches any entry in the language list, either by language
 * code or by English display name. The result is inverted when negate is set.
 */
package survey.audience;

import kotlin.jvm.internal.Intrinsics;

import survey.locale.LocaleProvider;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class LanguageCondition implements AudienceCondition {
    public final List languages;
    public final boolean negate;
    public final LocaleProvider localeSource;

    public LanguageCondition(List languages, boolean negate, LocaleProvider localeSource) {
        this.languages = languages;
        this.negate = negate;
        this.localeSource = localeSource;
    }

    @Override
    public final boolean isSatisfied() {
        boolean matches;
        // The provider is only null-checked here; the locale itself always comes from
        // Locale.getDefault().
        this.localeSource.getClass();
        Locale locale = Locale.getDefault();
        Iterable iterable = (Iterable) this.languages;
        boolean isCollection = iterable instanceof Collection;
        if (isCollection && ((Collection) iterable).isEmpty()) {
            // An empty list never matches, so it yields true only when negated.
            matches = false;
        } else {
            Iterator it = iterable.iterator();
            // The loop ends at the first matching entry or when entries run out.
            do {
                if (!it.hasNext()) {
                    matches = false;
                    break;
                }
                Object next = it.next();
                // Comparisons are exact and case-sensitive: for a French default locale, "fr" or
                // "French" match but "FR" or "french" do not.
                if (!Intrinsics.areEqual((String) next, locale.getLanguage()) && !Intrinsics.areEqual((String) next, locale.getDisplayLanguage(Locale.ENGLISH))) {
                    matches = false;
                    continue;
                } else {
                    matches = true;
                    continue;
                }
            } while (!matches);
        }
        // negate flips the match either way.
        if (this.negate) {
            if (!matches) {
                matches = true;
            } else {
                matches = false;
            }
        }
        return matches;
    }
}
