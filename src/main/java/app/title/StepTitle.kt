package app.title

/** A selection row's title: the text that belongs to its type (DefaultTitle) or a text of its own (CustomTitle). */
sealed class StepTitle

/** The row shows the text of its type. */
object DefaultTitle : StepTitle()

/** The row shows this text. */
class CustomTitle(@JvmField val text: String) : StepTitle()
