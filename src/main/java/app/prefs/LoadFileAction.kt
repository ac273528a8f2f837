package app.prefs

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

/** Reads the stored value for [path] from the preferences store and hands it to [output]. */
class LoadFileAction(
    val path: String,
    val repository: ItemRepository,
    val output: Ref.ObjectRef<Any?>
) {
    suspend operator fun invoke() {
        // Only the first value the flow emits is stored into [output]; the call suspends until one
        // arrives.
        val key = androidx.datastore.preferences.core.stringPreferencesKey(path)
        output.element = PreferenceFlow(repository.context.dataStore.data, key, 2)
            .first()
    }
}
