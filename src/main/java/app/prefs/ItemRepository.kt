package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/** The "FlutterSharedPreferences" preferences store of this context (SharedPrefsStore's delegate). */
@Suppress("UNCHECKED_CAST")
val Context.dataStore: DataStore<Preferences>
    get() = SharedPrefsStore.getDataStore(this) as DataStore<Preferences>

/** One value to store under its key. */
class Item<T>(val key: Preferences.Key<T>, val value: T)

/** The preferences store of [context]: [save] writes a list of items in one edit. */
class ItemRepository(val context: Context) {
    suspend fun save(items: List<Item<*>>) {
        context.dataStore.edit { preferences ->
            for (item in items) {
                put(preferences, item)
            }
        }
    }

    private fun <T> put(preferences: MutablePreferences, item: Item<T>) {
        preferences[item.key] = item.value
    }
}
