/*
 * Reads saved survey state from SharedPreferences and decodes the stored strings with the
 * serializer. Each loader returns an empty map, list or set when its key is absent, or when
 * reading or decoding throws; in that second case it logs the exception first. A missing or
 * corrupt entry therefore gives an empty result instead of an exception.
 */
package talsano.store;

import android.content.SharedPreferences;

import com.talsano.surveys.infrastructure.serialization.TalsanoSerializer;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import core.logging.Logger;
import core.logging.impl.ErrorLogger;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SurveyPreferencesStore {
    public final SharedPreferences preferences;
    public final TalsanoSerializer serializer;
    public final Logger logger;

    public SurveyPreferencesStore(SharedPreferences preferences, TalsanoSerializer serializer, Logger logger) {
        this.preferences = preferences;
        this.serializer = serializer;
        this.logger = logger;
    }

    public Map loadAlreadySentAttributes() {
        Map map;
        SharedPreferences prefs = this.preferences;
        // Checking contains first lets an absent key take the empty path without calling the
        // serializer or logging anything.
        if (prefs.contains("alreadySendAttributes")) {
            try {
                // MapsKt.toMap returns a read-only copy of the decoded map, so later changes to
                // the serializer's map do not show through.
                map = MapsKt.toMap(this.serializer.deserializeAttributesMap(prefs.getString("alreadySendAttributes", "")));
            }
            catch (Exception e) {
                ((ErrorLogger) this.logger).logException(e);
                map = MapsKt.emptyMap();
            }
        }
        else {
            map = MapsKt.emptyMap();
        }

        return map;
    }

    public List loadAnswersToSend() {
        List list;
        SharedPreferences prefs = this.preferences;
        if (prefs.contains("answersToSend")) {
            try {
                // The decoded list is returned as the serializer gives it; unlike the map loaders,
                // no copy is made.
                list = this.serializer.deserializeAnsweredSurveyPoints(prefs.getString("answersToSend", ""));
            }
            catch (Exception e) {
                ((ErrorLogger) this.logger).logException(e);
                list = EmptyList.INSTANCE;
            }
        }
        else {
            list = EmptyList.INSTANCE;
        }

        return list;
    }

    public List loadEventsHistory() {
        List list;
        SharedPreferences prefs = this.preferences;
        // Same pattern under the events-history key: a decode failure is logged and gives an empty
        // list instead of an exception.
        if (prefs.contains("eventsHistoryKey")) {
            try {
                list = this.serializer.deserializeEventsHistory(prefs.getString("eventsHistoryKey", ""));
            }
            catch (Exception e) {
                ((ErrorLogger) this.logger).logException(e);
                list = EmptyList.INSTANCE;
            }
        }
        else {
            list = EmptyList.INSTANCE;
        }

        return list;
    }

    /**
     * The preference key comes from the caller, unlike the other loaders, which use fixed keys;
     * the fallback rules are the same.
     */
    public Map loadPresentationTimes(String key) {
        Map map;
        SharedPreferences prefs = this.preferences;
        if (prefs.contains(key)) {
            try {
                map = MapsKt.toMap(this.serializer.deserializePresentationTimesMap(prefs.getString(key, "")));
            }
            catch (Exception e) {
                ((ErrorLogger) this.logger).logException(e);
                map = MapsKt.emptyMap();
            }
        }
        else {
            map = MapsKt.emptyMap();
        }

        return map;
    }

    public Set loadSeenSurveyIds() {
        Set defaults = EmptySet.INSTANCE;
        try {
            // There is no contains check here, because getStringSet itself returns defaults when
            // the key is absent; the catch handles a key that holds a value of another type.
            return this.preferences.getStringSet("seenSurveyIds", defaults);
        }
        catch (Exception e) {
            ((ErrorLogger) this.logger).logException(e);
            return defaults;
        }
    }

    public List loadSurveySeenEvents() {
        List list;
        SharedPreferences prefs = this.preferences;
        // Survey-seen events are stored under their own key and use the same empty-list fallback.
        if (prefs.contains("surveySeenEventsToSend")) {
            try {
                list = this.serializer.deserializeSurveySeenEvents(prefs.getString("surveySeenEventsToSend", ""));
            }
            catch (Exception e) {
                ((ErrorLogger) this.logger).logException(e);
                list = EmptyList.INSTANCE;
            }
        }
        else {
            list = EmptyList.INSTANCE;
        }

        return list;
    }

    public List loadUserTraits() {
        List list;
        SharedPreferences prefs = this.preferences;
        // User traits follow the same pattern: an absent key or a decode failure gives an empty
        // list, and only a failure is logged.
        if (prefs.contains("userTraits")) {
            try {
                list = this.serializer.deserializeUserTraits(prefs.getString("userTraits", ""));
            }
            catch (Exception e) {
                ((ErrorLogger) this.logger).logException(e);
                list = EmptyList.INSTANCE;
            }
        }
        else {
            list = EmptyList.INSTANCE;
        }

        return list;
    }
}
