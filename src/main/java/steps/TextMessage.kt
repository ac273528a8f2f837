package steps

import text.Message

/** A message given as ready text. */
class TextMessage(@JvmField val text: String?) : Message
