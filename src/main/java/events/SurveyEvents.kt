package events

import android.os.Handler
import android.os.Looper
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
        /** One point answered, as the "onQuestionAnswered" event map that callbacks.PostedAction (kind 8) builds. */
        fun onAnswered(event: Map<String, Any?>)

        fun onSurveyFinished(surveyId: String)
    }
}
