package documents

import validation.UploadedDocument

/** The user picked a document file; the confirmation screen reads it from the document events. */
class DocumentSelectedEvent(val document: UploadedDocument) : app.flow.BooleanEvent(document)
