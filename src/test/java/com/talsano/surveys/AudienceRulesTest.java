/*
 * Checks the audience conditions that gate a survey. Platform and language conditions read the
 * running device and the default locale, and user conditions read traits stored through a
 * SurveyHolder. An AudienceGroup joins conditions by AND or OR through TalsanoSurveys.isSatisfied,
 * and each condition's negate flag inverts its own result.
 */
package com.talsano.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.workspace.tasks.SurveyHolder;
import com.talsano.surveys.entities.survey.audience.AudienceRelation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import survey.SurveyManager;
import survey.audience.AudienceGroup;
import survey.audience.CompositeCondition;
import survey.audience.LanguageCondition;
import survey.audience.PlatformCondition;
import survey.audience.UserIdCondition;
import survey.filter.AttributeFilter;
import survey.locale.LocaleProvider;

/** The audience rules that decide whether a survey is for this user and device. */
@RunWith(RobolectricTestRunner.class)
public class AudienceRulesTest {
    /**
     * Captured when JUnit builds the instance for a test, before that test's body changes the
     * process-wide default locale.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        // Locale.setDefault changes every later test in the process, so without this the German
        // locale set below would carry into them.
        Locale.setDefault(saved);
    }

    /**
     * Each name gets its own SharedPreferences file, so users' traits stay apart; the traits are a
     * JSON array of key/value objects. commit writes them synchronously, so the SurveyHolder built
     * after it already sees them.
     */
    private static SurveyHolder userWith(String name, String traitsJson) {
        Context context = RuntimeEnvironment.getApplication();
        SurveyManager manager = new SurveyManager(context.getSharedPreferences(name, Context.MODE_PRIVATE));
        manager.getStorage().getPreferences().edit().putString("userTraits", traitsJson).commit();
        return new SurveyHolder(manager);
    }

    @Test
    public void platformAndLanguageRulesMatchThisDeviceOnlyAndNegateInverts() {
        // Robolectric runs as Android, so a list holding android matches and one without it does
        // not, while the negate flag turns that miss into a match.
        assertTrue(new PlatformCondition(Arrays.asList("ios", "android"), false).isSatisfied());
        assertFalse(new PlatformCondition(Collections.singletonList("ios"), false).isSatisfied());
        assertTrue(new PlatformCondition(Collections.singletonList("ios"), true).isSatisfied());

        Locale.setDefault(Locale.GERMANY);
        // With the default locale set to Germany, both the code de and the name German match, and
        // another code does not.
        assertTrue(new LanguageCondition(Collections.singletonList("de"), false, new LocaleProvider()).isSatisfied());
        assertTrue(new LanguageCondition(Collections.singletonList("German"), false, new LocaleProvider()).isSatisfied());
        assertFalse(new LanguageCondition(Collections.singletonList("en"), false, new LocaleProvider()).isSatisfied());
        // An empty list never matches; negated, it always does.
        assertFalse(new LanguageCondition(Collections.emptyList(), false, new LocaleProvider()).isSatisfied());
        assertTrue(new LanguageCondition(Collections.emptyList(), true, new LocaleProvider()).isSatisfied());
    }

    @Test
    public void userRulesReadTheUsersTraits() {
        SurveyHolder known = userWith("known", "[{\"key\":\"user_id\",\"value\":\"u1\"},{\"key\":\"plan\",\"value\":\"pro\"}]");
        SurveyHolder anonymous = userWith("anonymous", "[{\"key\":\"plan\",\"value\":\"free\"}]");
        // A true in the list matches a user whose traits hold a user_id key; false matches a user
        // without one.
        assertTrue(new UserIdCondition(Collections.singletonList(true), false, known).isSatisfied());
        assertFalse(new UserIdCondition(Collections.singletonList(true), false, anonymous).isSatisfied());
        assertTrue(new UserIdCondition(Collections.singletonList(false), false, anonymous).isSatisfied());

        ArrayList<AttributeFilter> filters = new ArrayList<>(Arrays.asList(
                new AttributeFilter("plan", Collections.singletonList("pro")),
                new AttributeFilter("country", Collections.singletonList("LT"))));
        // The known user has plan pro but no country trait, so AND fails on country and OR holds
        // through plan; the anonymous user's free plan fails both filters, leaving only the
        // negated OR true.
        assertFalse(new CompositeCondition(filters, AudienceRelation.AND, false, known).isSatisfied());
        assertTrue(new CompositeCondition(filters, AudienceRelation.OR, false, known).isSatisfied());
        assertFalse(new CompositeCondition(filters, AudienceRelation.OR, false, anonymous).isSatisfied());
        assertTrue(new CompositeCondition(filters, AudienceRelation.OR, true, anonymous).isSatisfied());
        // No filters hold for everyone, negated or not.
        assertTrue(new CompositeCondition(new ArrayList<>(), AudienceRelation.AND, true, anonymous).isSatisfied());
    }

    @Test
    public void aGroupJoinsItsConditionsByItsRelation() {
        ArrayList<Object> conditions = new ArrayList<>(Arrays.asList(
                new PlatformCondition(Collections.singletonList("android"), false),
                new PlatformCondition(Collections.singletonList("web"), false)));
        // On Android the web condition fails, so AND, which needs both, fails and OR, which needs
        // one, holds.
        assertFalse(TalsanoSurveys.isSatisfied(new AudienceGroup(AudienceRelation.AND, conditions)));
        assertTrue(TalsanoSurveys.isSatisfied(new AudienceGroup(AudienceRelation.OR, conditions)));
    }
}
