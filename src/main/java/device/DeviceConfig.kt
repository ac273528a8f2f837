package device

import com.gallaza.gallazaSdk.CoreSdkInitialization.models.GallazaDeviceTypeEnum

/** The device type the SDK reports itself as (config.DeviceConfig's). */
object DeviceConfig {
    @JvmStatic
    val value: GallazaDeviceTypeEnum get() = config.DeviceConfig.deviceType
}
