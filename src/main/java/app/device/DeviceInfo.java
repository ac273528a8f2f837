package app.device;

/**
 * Information about the device the SDK runs on (StateObjectProvider slot 6).
 */
public final class DeviceInfo {
    /** The device's code name (Build.DEVICE), reported with the partner-info checks. */
    public static final String code = android.os.Build.DEVICE;
}
