package app.gallaza.ui

import documentlist.DocumentListCallback

/** The document list arrived: the view model publishes it and the caller's callback gets it. */
class DocumentTypesResultCallback(
    val viewModel: GallazaViewModelContract,
    val callback: DocumentListCallback,
    val case: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        viewModel.onRequestResult(DOCUMENT_TYPES_LOADED, value)
        callback.onDocumentTypesLoaded(value as List<*>)
        return Unit
    }

    companion object {
        const val DOCUMENT_TYPES_LOADED = 7
    }
}
