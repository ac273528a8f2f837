package app.ui2

/** A row of an option list; a tap hands its [option] to the list's callback (ClickListener kind 0). */
class OptionEntry(@JvmField val option: Any?)
