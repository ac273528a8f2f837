package core

/** String building helpers. */
object Strings {
    /** The two parts one after the other, with nothing between them. */
    @JvmStatic
    fun join(first: String, second: String): String = first + second
}
