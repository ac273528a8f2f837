package events

import android.os.Handler
import android.os.Looper
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import survey.SurveyManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells the app's survey listeners what happens in a survey (answers given, surveys finished), on
 * the main thread through [handler].
 */
class SurveyEvents(val manager: SurveyManager) {
    val listeners: MutableList<Listener> = CopyOnWriteArrayList()
    val handler = Handler(Looper.getMainLooper())

    interface Listener {
        fun onAnswered(surveyId: String, responseUuid: String, visitorUuid: String, answers: List<SurveyAnswer>)

        fun onSurveyFinished(surveyId: String)
    }
}
