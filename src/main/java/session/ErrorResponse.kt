package session

/**
 * Where a camera session stands: its current document step, the session it belongs to, and the
 * message to show when the step's photo is rejected.
 */
open class ErrorResponse(
    private val step: String?,
    private val id: String?,
    private val errorMessage: String?
) {

    fun currentStep(): String? = step

    fun getSessionId(): String? = id

    fun message(): String? = errorMessage

    /** The step this response belongs to, as written in the session log. */
    fun describe(): String? = step
}
