package network

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2

/** The settings the language selection reads; set by the view model's initialize(). */
class SettingsHolder {
    lateinit var settings: GallazaSettingsV2
}
