/*
 * Turns the backend's workspace JSON into surveys and their points, settings, branching rules,
 * themes and display filters. NetworkWorkspace.fromJson hands each survey object to
 * NetworkSurvey.fromJson, which builds every point through NetworkSurveyPoint.fromJson and then
 * sets each question's maxPath from its position. A point's answer type chooses its settings
 * class, its rule class in logicOf and, for nps, cta and form, the separate point its fragment
 * receives. The audience stays raw JSON until audienceGroup is called with the holder and the
 * device state. Missing optional keys fall back to defaults, while missing required keys or
 * unknown types throw.
 */
package com.talsano.surveys.infrastructure.network

import android.graphics.Color
import android.os.Parcelable
import app.document.flow.LoadingState
import app.workspace.tasks.SurveyHolder
import com.talsano.surveys.entities.survey.EventTriggerSettings
import com.talsano.surveys.entities.survey.NetworkTargetingEvent
import com.talsano.surveys.entities.survey.SurveyMessages
import com.talsano.surveys.entities.survey.SurveySettings
import com.talsano.surveys.entities.survey.audience.AudienceRelation
import com.talsano.surveys.entities.survey.questions.cta.ButtonCloseCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.ButtonLinkCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.ButtonNextCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.CtaSettings
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.questions.form.SurveyFormField
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSettings
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSettings
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.matrix.SurveyPointMatrixSettings
import com.talsano.surveys.entities.survey.questions.question.rating.numerical.SurveyPointNumericalSettings
import com.talsano.surveys.entities.survey.questions.question.rating.shape.SurveyPointShapeSettings
import com.talsano.surveys.entities.survey.questions.question.date.SurveyPointDateSettings
import com.talsano.surveys.entities.survey.questions.question.multiple.SurveyPointMultipleSettings
import com.talsano.surveys.entities.survey.questions.question.rating.csat.SurveyPointCsatSettings
import com.talsano.surveys.entities.survey.questions.question.single.SurveyPointSingleSettings
import com.talsano.surveys.entities.survey.questions.question.text.SurveyPointTextSettings
import com.talsano.surveys.entities.survey.questions.question.velraBex.SurveyPointVelraBexSettings
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.surveyLogic.SurveyPointRangeLogic
import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator
import com.talsano.surveys.entities.survey.surveyLogic.date.SurveyLogicDateCondition
import com.talsano.surveys.entities.survey.surveyLogic.date.SurveyPointDateLogic
import com.talsano.surveys.entities.survey.surveyLogic.form.SurveyLogicFormGroup
import com.talsano.surveys.entities.survey.surveyLogic.form.SurveyPointFormLogic
import com.talsano.surveys.entities.survey.surveyLogic.matrix.SurveyPointMatrixLogic
import com.talsano.surveys.entities.survey.surveyLogic.multiple.SurveyLogicMultipleCondition
import com.talsano.surveys.entities.survey.surveyLogic.multiple.SurveyPointMultipleLogic
import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyLogicSingleCondition
import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyPointSingleLogic
import com.talsano.surveys.entities.survey.surveyLogic.text.SurveyLogicTextCondition
import com.talsano.surveys.entities.survey.surveyLogic.text.SurveyPointTextLogic
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.entities.survey.theme.Theme
import com.talsano.surveys.entities.survey.theme.ThemeSettings
import displayfilter.EventDisplayFilter
import displayfilter.ScreenDisplayFilter
import org.json.JSONArray
import org.json.JSONObject
import survey.audience.AudienceCondition
import survey.audience.AudienceGroup
import survey.audience.CompositeCondition
import survey.audience.LanguageCondition
import survey.audience.OrientationCondition
import survey.audience.PlatformCondition
import survey.audience.UserIdCondition
import survey.filter.AttributeFilter
import survey.locale.LocaleProvider

/**
 * The workspace as the backend sends it: its surveys, the template of a response's panel URL and
 * the events (with their property keys) that the backend already knows.
 */
class NetworkWorkspace(
    val surveys: List<NetworkSurvey>,
    val panelAnswerUrlTemplate: String,
    val events: List<NetworkTargetingEvent> = emptyList(),
) {
    companion object {
        /**
         * A missing surveys or events array counts as empty and a missing panelAnswerUrlTemplate
         * as the empty string, but an event without name or type makes getString throw.
         */
        fun fromJson(json: JSONObject): NetworkWorkspace {
            val surveys = json.optJSONArray("surveys") ?: JSONArray()
            val events = json.optJSONArray("events") ?: JSONArray()
            return NetworkWorkspace(
                (0 until surveys.length()).map { NetworkSurvey.fromJson(surveys.getJSONObject(it)) },
                json.optString("panelAnswerUrlTemplate", ""),
                (0 until events.length()).map { events.getJSONObject(it) }.map {
                    // properties is optional, and when it is absent the event's property keys are
                    // null rather than an empty list.
                    NetworkTargetingEvent(it.getString("name"), it.getString("type"), it.optJSONArray("properties")?.strings())
                },
            )
        }
    }
}

/**
 * A survey of the workspace: what shows it ([displayFilters]: events, screens), who it is for
 * ([audience]: a relation and its conditions) and its points in order.
 */
class NetworkSurvey(
    val id: String,
    val name: String,
    val languageCode: String?,
    val displayFilters: List<Any>,
    private val audience: JSONObject?,
    val points: List<NetworkSurveyPoint>,
    /** The survey's texts for its points (the required-answer label, the comment placeholder). */
    val messages: SurveyMessages = SurveyMessages(null, null),
    /** Its theme (colours, dark, the header's personalization) and display settings (progress bar, footer); null: not given. */
    val theme: Theme? = null,
    val settings: SurveySettings? = null,
) {
    /** The audience rule, its conditions reading the user's attributes and the device. */
    fun audienceGroup(holder: SurveyHolder, device: LoadingState): AudienceGroup {
        // Conditions are added in a fixed order (platforms, languages, orientations, user id,
        // attributes), and only for keys present in the audience JSON.
        val conditions = ArrayList<AudienceCondition>()
        // A survey with no audience object reads as an empty one, giving a group with no
        // conditions under the AND relation.
        val json = audience ?: JSONObject()
        // This one negate flag is passed to every condition built below, so it cannot differ
        // between them.
        val negate = json.optBoolean("negate", false)
        json.optJSONArray("platforms")?.let { conditions.add(PlatformCondition(it.strings(), negate)) }
        json.optJSONArray("languages")?.let { conditions.add(LanguageCondition(it.strings(), negate, LocaleProvider())) }
        json.optJSONArray("orientations")?.let { conditions.add(OrientationCondition(it.strings(), negate, device)) }
        // The user-id condition gets a one-element list holding the flag's boolean value.
        if (json.has("hasUserId")) {
            conditions.add(UserIdCondition(listOf(json.getBoolean("hasUserId")), negate, holder))
        }
        // Every attribute filter needs key and values, and the filters are joined by
        // attributesRelation (AND when absent) into a single composite condition.
        json.optJSONArray("attributes")?.let { filters ->
            val list = ArrayList<AttributeFilter>()
            for (i in 0 until filters.length()) {
                val filter = filters.getJSONObject(i)
                list.add(AttributeFilter(filter.getString("key"), filter.getJSONArray("values").strings()))
            }
            conditions.add(CompositeCondition(list, relationOf(json.optString("attributesRelation", "AND")), negate, holder))
        }
        // The top-level relation joins the conditions collected above.
        return AudienceGroup(relationOf(json.optString("relation", "AND")), conditions)
    }

    companion object {
        /**
         * points and id are required, and id is read twice: once for the survey and once to tag
         * its display filters.
         */
        fun fromJson(json: JSONObject): NetworkSurvey {
            val points = json.getJSONArray("points")
            // Points keep the array's order, which the maxPath loop below relies on. With 4
            // points, the first gets maxPath 4 and the last gets 1.
            val surveyPoints = (0 until points.length()).map { NetworkSurveyPoint.fromJson(points.getJSONObject(it)) }
            // Branching rules lead forward, so the longest path from a point runs through every later point.
            surveyPoints.forEachIndexed { index, point -> point.question.maxPath = surveyPoints.size - index }
            // languageCode is null when absent or JSON null. A missing messages object gives
            // all-null texts. The settings object defaults to no progress bar, a hidden footer and
            // no navigation buttons for missing keys, and an absent theme or settings object stays
            // null.
            return NetworkSurvey(
                json.getString("id"),
                json.optString("name", ""),
                if (json.isNull("languageCode")) null else json.optString("languageCode"),
                displayFiltersOf(json.getString("id"), json.optJSONArray("displayFilters") ?: JSONArray()),
                json.optJSONObject("audience"),
                surveyPoints,
                json.optJSONObject("messages").let { SurveyMessages(it?.optString("answerRequiredText", null), it?.optString("inputTextPlaceholder", null), it?.optString("navigationBackText", null), it?.optString("submitText", null)) },
                json.optJSONObject("theme")?.let { themeOf(it) },
                json.optJSONObject("settings")?.let { SurveySettings(it.optBoolean("showProgressBar", false), it.optBoolean("hideFooter", true), it.optBoolean("navigationButtons", false)) },
            )
        }

        /** A theme: its colours ("#RRGGBB" strings), dark or not, and the header's personalization (image URLs, message). */
        private fun themeOf(json: JSONObject): Theme {
            // Without colorScheme the theme carries no colours. With it, all four keys must be
            // present, or getString throws.
            val colors = json.optJSONObject("colorScheme")
            val settings = json.optJSONObject("settings")
            return Theme(
                colors?.let {
                    // Color.parseColor gives an int with full alpha, so "#FF0000" becomes
                    // 0xFFFF0000, and it throws IllegalArgumentException on a string it cannot
                    // parse.
                    MicroColorScheme(Color.parseColor(it.getString("background")), Color.parseColor(it.getString("question")),
                        Color.parseColor(it.getString("answer")), Color.parseColor(it.getString("button")))
                },
                json.optBoolean("darkMode", false),
                settings?.let {
                    // optString with a null fallback returns null for an absent key, so a missing
                    // logo, avatar or message stays null.
                    ThemeSettings(it.optBoolean("personalization", false), it.optString("companyLogo", null),
                        it.optString("avatarImage", null), it.optString("shortTextMessage", null))
                },
            )
        }

        /**
         * The name is upper-cased before AudienceRelation.valueOf, so "and" maps like "AND", and a
         * name matching no constant throws IllegalArgumentException.
         */
        private fun relationOf(name: String) = AudienceRelation.valueOf(name.uppercase())

        /** "event" filters with their triggers (name, delay in seconds), "screen" filters with their screens and delay. */
        private fun displayFiltersOf(surveyId: String, filters: JSONArray): List<Any> = (0 until filters.length()).map {
            // The type picks the filter class, and any type other than event or screen throws,
            // which fails the whole survey.
            val filter = filters.getJSONObject(it)
            when (filter.getString("type")) {
                "event" -> {
                    val triggers = filter.getJSONArray("triggers")
                    EventDisplayFilter(surveyId, (0 until triggers.length()).map { i ->
                        val trigger = triggers.getJSONObject(i)
                        // A trigger without settings, or with settings lacking delay, gets a null
                        // delay. A screen filter's missing delay becomes 0 instead.
                        val settings = trigger.optJSONObject("settings") ?: JSONObject()
                        EventDisplayFilter.EventTrigger(
                            trigger.getString("name"),
                            EventTriggerSettings(if (settings.has("delay")) settings.getLong("delay") else null),
                        )
                    })
                }
                "screen" -> ScreenDisplayFilter(surveyId, filter.getJSONArray("screens").strings(), filter.optLong("delay", 0))
                else -> throw IllegalArgumentException("Unknown display filter: ${filter.getString("type")}")
            }
        }
    }
}

/**
 * A point of a survey: the question (its id, answers, settings and rules), its answer type, its
 * title, and the point its fragment is given (the question itself, or the NPS or CTA point).
 */
class NetworkSurveyPoint(
    val question: SurveyQuestionSurveyPoint,
    val answerType: String,
    val title: String,
    val point: Parcelable = question,
) {
    companion object {
        fun fromJson(json: JSONObject): NetworkSurveyPoint {
            // answerType is required, and it selects the settings class below, the rule class in
            // logicOf and the point built for the fragment.
            val type = json.getString("answerType")
            // mandatory stays null when absent. Matrix and form points turn that null into false,
            // while the other types pass it on unchanged.
            val mandatory = if (json.has("mandatory")) json.getBoolean("mandatory") else null
            val commentMandatory = json.optBoolean("commentMandatory", false)
            // Missing scale-end texts and comment label become empty strings, not null.
            val left = json.optString("leftText", "")
            val right = json.optString("rightText", "")
            val commentLabel = json.optString("commentLabel", "")
            // cta and form points get no question settings. Any unlisted type throws, and the
            // error propagates out of NetworkSurvey.fromJson.
            val settings: SurveyQuestionPointSettings? = when (type) {
                "numerical_scale" -> SurveyPointNumericalSettings(mandatory, commentMandatory, left, right, commentLabel)
                "rating" -> SurveyPointShapeSettings(mandatory, commentMandatory, json.optString("shape", "star"), left, right, commentLabel)
                "smiley_scale" -> SurveyPointVelraBexSettings(mandatory, commentMandatory, left, right, commentLabel)
                "text" -> SurveyPointTextSettings(mandatory)
                "single" -> SurveyPointSingleSettings(mandatory, commentMandatory)
                "csat" -> SurveyPointCsatSettings(mandatory, commentMandatory)
                "date" -> SurveyPointDateSettings(mandatory, commentMandatory)
                "multiple" -> SurveyPointMultipleSettings(mandatory, commentMandatory)
                // A matrix: one row per answer, each picks one column of the scale ({id, name}).
                "matrix" -> json.getJSONArray("scale").let { scale ->
                    SurveyPointMatrixSettings(mandatory ?: false, commentMandatory, (0 until scale.length()).map {
                        // Each scale column needs id and name, and a matrix point without a scale
                        // array throws.
                        SurveyPointMatrixSettings.Column(scale.getJSONObject(it).getLong("id"), scale.getJSONObject(it).getString("name"))
                    }, commentLabel)
                }
                "nps" -> SurveyNpsSettings(mandatory, commentMandatory, left, right, if (json.has("addComment")) json.getBoolean("addComment") else null)
                "cta", "form" -> null
                else -> throw IllegalArgumentException("Unknown answer type: $type")
            }
            // logic is null, not empty, when the key is absent, and each rule is parsed according
            // to this point's answer type.
            val logic = json.optJSONArray("logic")?.let { logic -> (0 until logic.length()).map { logicOf(type, logic.getJSONObject(it)) } }
            // Only points with settings get the rules here. A form point receives them through its
            // SurveyFormSettings below, with an empty list when there were none.
            settings?.logic = logic
            // A point without answers gets an empty list.
            val answers = json.optJSONArray("answers") ?: JSONArray()
            val possible = (0 until answers.length()).map {
                val answer = answers.getJSONObject(it)
                // Each answer needs id and text, and comment defaults to false.
                QuestionPointAnswer(answer.getLong("id"), answer.getString("text"), answer.optBoolean("comment", false))
            }
            val id = json.getLong("id")
            // Only nps, cta and form get a point of their own. The nps cast holds because the
            // settings branch above built SurveyNpsSettings for the same type.
            val point: Parcelable? = when (type) {
                "nps" -> SurveyNpsSurveyPoint(id, settings as SurveyNpsSettings)
                "cta" -> SurveyCtaSurveyPoint(id, type, ctaSettingsOf(json.getJSONObject("cta")))
                // A contact form: its fields ({id, type, label, required}) in display order.
                "form" -> json.getJSONArray("fields").let { fields ->
                    SurveyFormSurveyPoint(id, type, (0 until fields.length()).map {
                        val field = fields.getJSONObject(it)
                        // Each field needs id and type, while label defaults to empty and required
                        // to false.
                        SurveyFormField(field.getLong("id"), field.getString("type"), field.optString("label", ""), field.optBoolean("required", false))
                    }, SurveyFormSettings(mandatory ?: false, logic ?: emptyList<Any>()))
                }
                else -> null
            }
            // The question is built for every type, even when a separate point is handed to the
            // fragment.
            val question = SurveyQuestionSurveyPoint(id, possible, settings, json.optString("title", ""), json.optString("introduction", ""))
            question.answerType = type
            (point as? SurveyPoint)?.let {
                // A separate point that is a SurveyPoint is given the question's title and
                // introduction.
                it.setTexts(question.title, question.introduction)
                it.answerType = type
            }
            // Types without a separate point hand the question itself to the fragment.
            return NetworkSurveyPoint(question, type, json.optString("title", ""), point ?: question)
        }

        /**
         * A branching rule of the answer type: a matrix rule names a row (answerId) and its column (columnId;
         * none: any column); date, text, single, multiple and form rules a condition (and operator) by its
         * constant's name and their values (texts, answer ids); form groups a field (fieldId), a text
         * condition and values; the rating types a range of answer ids (from, to).
         */
        private fun logicOf(type: String, rule: JSONObject): Any {
            // goTo is required for every rule, and values defaults to an empty array so rules
            // without it still parse.
            val goTo = rule.getLong("goTo")
            val values = rule.optJSONArray("values") ?: JSONArray()
            // Any type not named here (numerical_scale, rating, smiley_scale, csat, nps) is read
            // as a range rule needing from and to. For example, from 0 to 6 with goTo 12 sends
            // answer ids 0 through 6 to point 12. An absent condition or operator becomes null
            // through enumOf.
            return when (type) {
                "matrix" -> SurveyPointMatrixLogic(rule.getLong("answerId"), if (rule.has("columnId")) rule.getLong("columnId") else null, goTo)
                "date" -> SurveyPointDateLogic(rule.enumOf<SurveyLogicDateCondition>("condition"), goTo)
                "text" -> SurveyPointTextLogic(rule.enumOf<SurveyLogicTextCondition>("condition"), rule.enumOf<SurveyLogicOperator>("operator"), values.strings(), goTo)
                "single" -> SurveyPointSingleLogic(rule.enumOf<SurveyLogicSingleCondition>("condition"), values.longs(), goTo)
                "multiple" -> SurveyPointMultipleLogic(rule.enumOf<SurveyLogicMultipleCondition>("condition"), values.longs(), goTo)
                "form" -> (rule.optJSONArray("groups") ?: JSONArray()).let { groups ->
                    SurveyPointFormLogic(rule.enumOf<SurveyLogicOperator>("operator"), (0 until groups.length()).map {
                        // Each group needs fieldId, its condition is null when absent, and its
                        // values default to an empty list.
                        val group = groups.getJSONObject(it)
                        SurveyLogicFormGroup(group.getLong("fieldId"), group.enumOf<SurveyLogicTextCondition>("condition"),
                            (group.optJSONArray("values") ?: JSONArray()).strings())
                    }, goTo)
                }
                else -> SurveyPointRangeLogic(rule.getLong("from"), rule.getLong("to"), goTo)
            }
        }

        /** The CTA button: "next" (to nextId, else the next point), "close", or "link" (opens link, ends the survey). */
        private fun ctaSettingsOf(json: JSONObject): CtaSettings {
            // The button text is null when absent or JSON null.
            val text = if (json.isNull("buttonText")) null else json.optString("buttonText")
            // type is required and unknown kinds throw. A next button without nextId gets null,
            // and a link button must carry link.
            return when (val kind = json.getString("type")) {
                "next" -> ButtonNextCtaSettings(text, if (json.has("nextId")) json.getLong("nextId") else null)
                "close" -> ButtonCloseCtaSettings(text)
                "link" -> ButtonLinkCtaSettings(text, json.getString("link"))
                else -> throw IllegalArgumentException("Unknown CTA button: $kind")
            }
        }
    }
}

/**
 * getString turns a non-string element, such as a number, into its text.
 */
private fun JSONArray.strings(): List<String> = (0 until length()).map { getString(it) }

/**
 * getLong also accepts numeric strings and truncates fractions, so 3.9 becomes 3.
 */
private fun JSONArray.longs(): List<Long> = (0 until length()).map { getLong(it) }

/** The enum constant the field names; null when the field is absent. */
private inline fun <reified T : Enum<T>> JSONObject.enumOf(name: String): T? = if (isNull(name)) null else enumValueOf<T>(getString(name))
