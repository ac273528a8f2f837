package survey

import app.liveness.observers.SdkController
import events.SurveyEvents
import kotlinx.coroutines.CoroutineScope

/** Reads who is answering (the visitor's data) from the submitting controller's SDK storage. */
class VisitorDataTask(val controller: SdkController) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        ((controller.holder as SurveyEvents).manager).storage.visitorData()
}
