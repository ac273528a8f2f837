package config;

import com.gallaza.gallazaSdk.CoreSdkInitialization.models.GallazaDeviceTypeEnum;

/**
 * The kind of device build the SDK runs in: this build is the mobile SDK, so deviceTypeCode is
 * the ordinal of GallazaDeviceTypeEnum.MOBILE_SDK.
 */
public final class DeviceConfig {
    public static final GallazaDeviceTypeEnum deviceType = GallazaDeviceTypeEnum.MOBILE_SDK;
    public static final int deviceTypeCode = deviceType.ordinal();

    private DeviceConfig() {
    }
}
