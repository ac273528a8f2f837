package survey

import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.infrastructure.network.SurveyAnswer

/**
 * The answers given on one point of a survey, submitted together; [completed] is set when they
 * are the survey's last.
 */
class AnswerBatch(
    val survey: Survey,
    val point: Point,
    val answers: List<SurveyAnswer>,
    val completed: Boolean,
) {
    /** The answered point as the submission and the answer report read it. */
    class Point(
        val id: Long,
        val answerType: String?,
        val title: String? = null,
    )
}
