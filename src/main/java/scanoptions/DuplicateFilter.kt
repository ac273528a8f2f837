package scanoptions

/**
 * How often the scanner reports codes: NO_DUPLICATES drops a frame whose codes equal the last ones
 * reported, NORMAL analyses one frame per detection timeout, UNRESTRICTED reports every frame.
 */
enum class DuplicateFilter {
    NO_DUPLICATES,
    NORMAL,
    UNRESTRICTED;

    companion object {
        /** The speed the Dart side sends as its index (0 no duplicates, 1 normal, 2 unrestricted). */
        @JvmStatic
        fun fromIndex(index: Int): DuplicateFilter = values()[index]
    }
}
