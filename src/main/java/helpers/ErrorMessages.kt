package helpers

import android.content.Context

/**
 * The user-facing text of an error key (for example "TOO_MANY_REATTEMPTS"): the string resource of
 * that name in the current locale, or the key itself when the app has no such string.
 */
object ErrorMessages {
    @JvmStatic
    fun forKey(context: Context, key: String): String {
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id != 0) context.getString(id) else key
    }
}
