package survey

import app.liveness.observers.SdkController
import com.talsano.surveys.entities.survey.AnsweredSurveyPoint
import events.SurveyEvents
import kotlinx.coroutines.CoroutineScope

/** Keeps an answered point in the SDK storage until the answer repository has sent it. */
class SaveAnswerTask(
    val controller: SdkController,
    val point: AnsweredSurveyPoint,
    val questionId: Long,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        (controller.holder as SurveyEvents).manager.storage.saveAnswer(point)
        return Unit
    }
}
