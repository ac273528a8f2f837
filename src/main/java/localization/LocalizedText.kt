package localization

import android.content.Context

/** A text of the SDK's strings looked up by its key (an error identifier such as TOO_MANY_REATTEMPTS). */
object LocalizedText {
    /** The string resource named key in the context's language; null without a context or such a string. */
    @JvmStatic
    fun get(context: Context?, key: String): String? {
        if (context == null) return null
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id != 0) context.getString(id) else null
    }
}
