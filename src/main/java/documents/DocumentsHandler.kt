package documents

/** The documents captured in this session, by step name. */
class DocumentsHandler {
    val documents: MutableMap<String, Any?> = LinkedHashMap()

    fun put(stepName: String, document: Any?) {
        documents[stepName] = document
    }
}
