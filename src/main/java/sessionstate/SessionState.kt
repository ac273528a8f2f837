package sessionstate

/** What a session keeps across a restart: whether it was started and the saved answers. */
class SessionState {
    var isSessionStarted: Boolean = false

    val questionnaireAnswers: MutableMap<String, Map<String, Any?>> = LinkedHashMap()
}
