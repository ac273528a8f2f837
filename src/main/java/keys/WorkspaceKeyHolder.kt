package keys

import android.content.SharedPreferences
import platform.DefaultLogger

/** The survey workspace's key, kept in the SDK's preferences so it outlives the process. */
class WorkspaceKeyHolder(
    private val preferences: SharedPreferences,
    val logger: DefaultLogger,
) {
    var workspaceKey: String?
        get() = preferences.getString(KEY, null)
        set(value) {
            preferences.edit().putString(KEY, value).apply()
        }

    companion object {
        const val KEY = "workspaceKey"
    }
}
