package app.workspace.tasks

/**
 * What the answer report to the app's listeners says about one point's answers: the point's answer
 * type, the picked answer's id, the ids of every picked answer (multiple choice) and the answer's
 * value as text.
 */
class AnswerPayload(
    val answerType: String?,
    val answerId: Long?,
    val answerIds: Set<Long>?,
    val answerValue: String?,
)
