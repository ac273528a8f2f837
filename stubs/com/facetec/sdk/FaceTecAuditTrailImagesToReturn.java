// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): how many audit-trail images a session returns.
package com.facetec.sdk;

public enum FaceTecAuditTrailImagesToReturn {
    ONE,
    UP_TO_SIX
}
