package app.document

/** A document's code as the backend names it: a DocumentTypeEnum name (e.g. "PASSPORT") or the partner's own code. */
data class DocumentCode(val code: String)
