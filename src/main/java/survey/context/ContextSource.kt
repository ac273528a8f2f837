package survey.context

/** Gives the audience rules that look at the device (orientation) a context to read it from. */
interface ContextSource
