package steps

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import sessionstate.SessionState

/** The session's settings, its saved state and the live questionnaire answers per section. */
class SessionDataHolder {
    var settings: GallazaSettingsV2? = null

    var sessionState: SessionState = SessionState()

    val answers: MutableMap<String, Map<String, Any?>> = LinkedHashMap()

    /** The settings given to the view model; throws before initialize() has set them. */
    fun requireSettings(): GallazaSettingsV2 = settings ?: throw IllegalStateException("settings are not set")
}
