package strings

import java.io.File

/** Path text helpers. */
object Strings {
    /** A file name under a directory: the two parts with one separator between them. */
    @JvmStatic
    fun join(directory: String, name: String): String =
        if (directory.endsWith(File.separator)) directory + name else directory + File.separator + name
}
