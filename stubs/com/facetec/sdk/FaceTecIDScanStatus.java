// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): how an ID scan ended.
package com.facetec.sdk;

public enum FaceTecIDScanStatus {
    SUCCESS,
    UNSUCCESS,
    USER_CANCELED,
    TIMED_OUT,
    CONTEXT_SWITCH,
    CAMERA_ERROR,
    CAMERA_NOT_ENABLED,
    SKIPPED
}
