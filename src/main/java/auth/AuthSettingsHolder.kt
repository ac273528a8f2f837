package auth

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2

/** The settings whose auth token the uploads send. */
class AuthSettingsHolder {
    var settings: GallazaSettingsV2 = GallazaSettingsV2()
}
