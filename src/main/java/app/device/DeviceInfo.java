package app.device;

/**
 * Information about the device the SDK runs on (StateObjectProvider slot 6).
 */
public final class DeviceInfo {
}
