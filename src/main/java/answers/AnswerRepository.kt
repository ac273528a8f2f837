package answers

import keys.WorkspaceKeyHolder
import platform.DefaultLogger
import survey.SurveyApi
import survey.SurveyManager

/**
 * Sends the answers kept in the SDK storage, oldest first. A failed send stays queued for the next
 * call; each attempt is noted in [requestLog]. Each is sent with the workspace key kept in the
 * SDK's preferences.
 */
class AnswerRepository(
    val manager: SurveyManager,
    val api: SurveyApi,
    val requestLog: MutableList<String>,
    val logger: DefaultLogger,
    val keyHolder: WorkspaceKeyHolder? = WorkspaceKeyHolder(manager.storage.preferences, logger),
) {
    fun sendPending() {
        val queue = manager.storage.answersToSend
        while (true) {
            val point = synchronized(queue) { queue.firstOrNull() } ?: return
            requestLog.add("POST responses ${point.responseUuid}")
            try {
                api.postAnswer(keyHolder?.workspaceKey, point)
            } catch (e: Exception) {
                logger.logError(e)
                return
            }
            manager.storage.removeAnswer(point)
        }
    }
}
