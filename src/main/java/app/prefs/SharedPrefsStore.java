/*
 * Gives each Context access to a Preferences DataStore under a fixed store name, created by the
 * preferencesDataStore delegate with no migrations and a scope on the IO dispatcher.
 */
package app.prefs;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import androidx.datastore.core.DataStore;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;

import android.content.Context;

public abstract class SharedPrefsStore {
    /**
     * Property reference handed to the delegate's getValue, which requires it alongside the
     * Context.
     */
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(SharedPrefsStore.class, "sharedPreferencesDataStore", "getSharedPreferencesDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};
    // Delegate backing the sharedPreferencesDataStore property of a Context
    public static final kotlin.properties.ReadOnlyProperty sharedPrefsDelegate = PreferenceDataStoreDelegateKt.preferencesDataStore("FlutterSharedPreferences", null, context -> kotlin.collections.CollectionsKt.emptyList(), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null))));

    /**
     * The delegate builds the store on first access and hands back that same instance afterwards.
     */
    public static final DataStore getDataStore(Context context) {
        KProperty property = delegatedProperties[0];
        return (DataStore) sharedPrefsDelegate.getValue(context, property);
    }
}
