// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): the SDK's state on this device.
package com.facetec.sdk;

public enum FaceTecSDKStatus {
    NEVER_INITIALIZED,
    INITIALIZED,
    NETWORK_ISSUES,
    INVALID_DEVICE_KEY_IDENTIFIER,
    VERSION_DEPRECATED,
    DEVICE_NOT_SUPPORTED,
    DEVICE_IN_LANDSCAPE_MODE,
    DEVICE_IN_REVERSE_PORTRAIT_MODE,
    DEVICE_LOCKED_OUT,
    KEY_EXPIRED_OR_INVALID,
    ENCRYPTION_KEY_INVALID
}
