package app.steps

/** The document step the user picked, as the results dialogs name it: its shown title. */
class DocumentStepItem(@JvmField val title: String, @JvmField val step: model.FlowStep? = null)
