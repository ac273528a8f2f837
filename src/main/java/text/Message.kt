package text

/** A text to show: a string resource or a ready string (see steps.ResourceMessage, steps.TextMessage). */
interface Message
