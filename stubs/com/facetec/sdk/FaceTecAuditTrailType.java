// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): size of the audit-trail images.
package com.facetec.sdk;

public enum FaceTecAuditTrailType {
    DISABLED,
    FULL_RESOLUTION,
    HEIGHT_640
}
