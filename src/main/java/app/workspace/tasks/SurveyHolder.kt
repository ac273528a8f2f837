package app.workspace.tasks

import survey.SurveyManager
import survey.attributes.UserAttribute
import survey.source.AttributesSource

/** The survey SDK's state as the audience rules and the answer report read it. */
class SurveyHolder(
    @JvmField val manager: SurveyManager,
) : AttributesSource {
    @JvmField val attributeStore = AttributeStore(manager)
    @JvmField val state = State(manager)

    /** The user's traits, as attributes. */
    class AttributeStore(private val manager: SurveyManager) {
        fun getAttributes(): List<UserAttribute> = manager.storage.loadTraits().map { UserAttribute(it.key, it.value) }
    }

    /** The workspace last loaded. */
    class State(private val manager: SurveyManager) {
        val workspace: Any? get() = manager.workspaceHolder.value
    }
}
