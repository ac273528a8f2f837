package app.codec;

import android.content.Context;

import helpers.ErrorMessages;

/**
 * Resolves a runtime string key (for example "GALLAZA_UNEXPECTED_ERROR") to the user-facing text:
 * the string resource of that name, or the key itself when the app has no such string.
 */
public final class StringResolver {
    private StringResolver() {
    }

    public static String resolve(Context context, String key) {
        return ErrorMessages.forKey(context, key);
    }

    public static String getString(Context context, String key) {
        return resolve(context, key);
    }
}
