package steps

import text.Message

/** A message given by its string resource id. */
class ResourceMessage(@JvmField val stringResId: Int) : Message
