package survey

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.talsano.surveys.infrastructure.serialization.TalsanoSerializer
import core.logging.impl.ErrorLogger
import talsano.store.SurveyPreferencesStore
import com.talsano.surveys.entities.survey.AnsweredSurveyPoint
import com.talsano.surveys.entities.survey.Workspace
import com.talsano.surveys.infrastructure.network.VisitorData
import org.json.JSONArray
import org.json.JSONObject
import traits.UserTrait
import java.util.UUID

/**
 * The survey SDK's state: the workspace last loaded, the user's traits (stored in the SDK's
 * preferences and published to observers) and the answers still to be sent.
 */
class SurveyManager(preferences: SharedPreferences) {
    val storage = Storage(preferences)
    val workspaceHolder = MutableLiveData<Workspace?>()
    val traitsObserver = TraitsObserver()

    /** What the SDK keeps in its preferences, and the answers waiting to be sent. */
    class Storage(val preferences: SharedPreferences) {
        val serializer = TraitsSerializer()

        private val pointsSerializer = TalsanoSerializer()

        /**
         * Saved answers in the order they were given; the answer repository sends and removes them.
         * They are kept in the preferences too, so answers not yet sent outlive the process.
         */
        val answersToSend: MutableList<AnsweredSurveyPoint> =
            ArrayList(SurveyPreferencesStore(preferences, pointsSerializer, ErrorLogger()).loadAnswersToSend().filterIsInstance<AnsweredSurveyPoint>())

        fun loadTraits(): List<UserTrait> = serializer.deserializeTraits(preferences.getString("userTraits", null))

        fun saveAnswer(point: AnsweredSurveyPoint) {
            synchronized(answersToSend) {
                answersToSend.add(point)
                keepAnswers()
            }
        }

        /** Drops an answer the backend took. */
        fun removeAnswer(point: AnsweredSurveyPoint) {
            synchronized(answersToSend) {
                answersToSend.remove(point)
                keepAnswers()
            }
        }

        private fun keepAnswers() {
            preferences.edit().putString("answersToSend", pointsSerializer.serializeAnsweredSurveyPoints(answersToSend)).apply()
        }

        /** The visitor's uuid is made once and kept; the user id is the "user_id" trait, if set. */
        fun visitorData(): VisitorData {
            val uuid = preferences.getString("visitorUuid", null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString("visitorUuid", it).apply() }
            return VisitorData(uuid, loadTraits().firstOrNull { it.key == "user_id" }?.value)
        }
    }

    /** Traits as a JSON array of {"key", "value"} objects. */
    class TraitsSerializer {
        fun serializeTraits(traits: List<UserTrait>): String {
            val array = JSONArray()
            for (trait in traits) {
                array.put(JSONObject().put("key", trait.key).put("value", trait.value))
            }
            return array.toString()
        }

        fun deserializeTraits(json: String?): List<UserTrait> {
            if (json.isNullOrEmpty()) return emptyList()
            val array = JSONArray(json)
            return (0 until array.length()).map {
                val item = array.getJSONObject(it)
                UserTrait(item.getString("key"), if (item.isNull("value")) null else item.getString("value"))
            }
        }
    }

    /** The current traits, for observers of the user's traits. */
    class TraitsObserver {
        val traits = MutableLiveData<List<UserTrait>>()

        fun update(traits: List<UserTrait>) {
            this.traits.postValue(traits)
        }
    }
}
