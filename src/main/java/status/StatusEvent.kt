package status

import text.Message

/** A status line for the upload screen: the message to show (a string resource or ready text). */
class StatusEvent(@JvmField val message: Message)
