package loading

import java.io.Serializable

/**
 * Whether the session's first loading (partner info and settings) has finished; kept in the
 * activity's saved state so a recreated activity does not show the loading again.
 */
class InitialLoading(var isFinished: Boolean = false) : Serializable
