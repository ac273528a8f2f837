package app.prefs;

import app.properties.Property;
import app.reflection.PropertyReference;
import app.reflection.Reflection;
import app.store.PreferenceStore;

import survey.view.DataStoreDelegates;

import android.content.Context;

/**
 * Holds only static members.
 */
public abstract class SharedPrefsStore {
    /**
     * Entry 0 describes the sharedPreferencesDataStore property on Context.
     */
    public static final Property[] delegatedProperties = {Reflection.factory.property(new PropertyReference(SharedPrefsStore.class, "sharedPreferencesDataStore", "getSharedPreferencesDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};
    // Delegate backing the sharedPreferencesDataStore property of a Context
    public static final io.sentry.k_2 sharedPrefsDelegate = DataStoreDelegates.preferencesDataStore("FlutterSharedPreferences", null, 14);

    /**
     * Returns the preferences store for this context, obtained through the delegate made for
     * "FlutterSharedPreferences".
     */
    public static final PreferenceStore getDataStore(Context context) {
        Property property = delegatedProperties[0];
        return (PreferenceStore) sharedPrefsDelegate.a(context);
    }
}
