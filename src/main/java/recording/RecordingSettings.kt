package recording

import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo

/**
 * Which session recordings are kept (app.config.ConfigSyncHandler.readZipAsBase64): all of them when
 * the partner records the identification, otherwise only the keys enabled here.
 */
class RecordingSettings(
    @JvmField val partnerInfo: PartnerInfo,
    @JvmField val enabledKeys: Set<String> = emptySet(),
) {
    fun isRecordingEnabled(key: String?): Boolean = key != null && key in enabledKeys
}
