package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The value stored under [key] in each preferences snapshot that [source] emits (null when none is). */
class PreferenceFlow(val source: Flow<*>, val key: Preferences.Key<*>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { preferences ->
            collector.emit((preferences as Preferences)[key])
        }
    }
}
