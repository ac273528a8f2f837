package http

import java.util.regex.Pattern

/** The type/subtype form of a media type ("application/json"), as OkHttp parses it. */
object ContentTypes {
    @JvmField
    val PATTERN: Pattern = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)")
}
