package callbacks

/** The index of a camera output callback; the output handler delivers each capture request under it. */
class CallbackIndexHolder(@JvmField val index: Int)
