/*
 * Handles both outcomes of the document list request, chosen by id: 0 stores the value as the
 * repository's document types, and any other id logs the value as the failure's Throwable.
 */
package repository

import documentapi.DocumentTypesRepository

/** The document list request: 0 answered (the list is kept and logged), 1 failed (logged). */
class DocumentListCallbacks(val repository: DocumentTypesRepository, val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val tag = com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum.NETWORKREQEUST.tag
        when (id) {
            0 -> {
                repository.documentTypes = value as List<*>
                repository.loggingHandler?.logEvent(tag, "success - document/list-v3")
            }
            else -> repository.loggingHandler?.logEvent(tag, "failed - document/list-v3", value as Throwable)
        }
        return Unit
    }
}
