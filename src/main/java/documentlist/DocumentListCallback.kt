package documentlist

/** Gets the document types of the document-selection screen once they are loaded. */
fun interface DocumentListCallback {
    fun onDocumentTypesLoaded(documentTypes: List<*>)
}
