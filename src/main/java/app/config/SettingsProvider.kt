package app.config

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2

/**
 * The SDK settings of the running session, as the components read them (BackActionProvider 20,
 * the settingsProvider slot): the document types loader and the face scan processor take the
 * auth token from here.
 */
class SettingsProvider(@JvmField val settings: GallazaSettingsV2) {
    val authToken: String
        get() = settings.authToken
}
