package di

import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import settings.SdkSettings

/**
 * The graph's service layer as the activity's dispatcher reads it (components.services): the one
 * API service, and the settings the SDK was started with.
 */
class SdkServices(private val component: SdkComponent) {
    private val sdkSettings = SdkSettings()

    fun getApiService(): APIService = component.apiService.value

    fun getSettings(): SdkSettings {
        sdkSettings.settings = component.sessionDataHolder().settings
        return sdkSettings
    }
}
