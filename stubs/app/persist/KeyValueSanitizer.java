// Stand-in for Firebase Crashlytics' KeysMap.sanitizeString (firebase-crashlytics, not served): trims the value
// and cuts it to maxLength characters.
package app.persist;

public final class KeyValueSanitizer {
    private KeyValueSanitizer() {
    }

    public static String sanitize(int maxLength, String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
