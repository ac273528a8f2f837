package app.common

/** Hands a list's row events to the screen that owns the list ([owner]). */
class EventHolder(@JvmField val owner: Any?)
