package requests

/**
 * A request waiting for its answer. fail() marks it failed; callers lock on their owner around it
 * (questionnaire.ActionHandler kind 9) and pass it as the request context (app.shared.TaggedHolder).
 */
class PendingRequest {
    @Volatile
    var failed: Boolean = false
        private set

    fun fail() {
        failed = true
    }
}
