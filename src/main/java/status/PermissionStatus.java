package status;

/**
 * Where a runtime permission stands after a request: granted, refused but worth explaining
 * (RATIONALE), refused, refused for good, or not available on the device.
 */
public enum PermissionStatus {
    GRANTED,
    RATIONALE,
    DENIED,
    PERMANENTLY_DENIED,
    UNAVAILABLE
}
