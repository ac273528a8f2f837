package sessionstate

/** What a session keeps across a restart: whether it was started and the saved answers. */
class SessionState {
    var isSessionStarted: Boolean = false

    val questionnaireAnswers: MutableMap<String, Map<String, Any?>> = LinkedHashMap()

    /** The session's start for screens that wait for it: true once [markStarted] runs. */
    val liveData = androidx.lifecycle.MutableLiveData<Any?>()

    fun markStarted() {
        isSessionStarted = true
        liveData.postValue(true)
    }
}
