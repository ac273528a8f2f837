package documentkind

/** Standard documents are sent by their type's name, custom ones by their own code. */
sealed class DocumentKind

object StandardDocument : DocumentKind()

class CustomDocument(val code: String) : DocumentKind()
