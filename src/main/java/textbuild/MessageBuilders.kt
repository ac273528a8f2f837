package textbuild

/** String building shared by messages: a builder holding prefix, value and suffix, for more to be appended. */
object MessageBuilders {
    @JvmStatic
    fun surround(value: Int, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)
}
