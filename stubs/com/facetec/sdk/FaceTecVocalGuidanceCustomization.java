// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): spoken guidance during the session.
package com.facetec.sdk;

public class FaceTecVocalGuidanceCustomization {
    public enum VocalGuidanceMode { MINIMAL_VOCAL_GUIDANCE, FULL_VOCAL_GUIDANCE, NO_VOCAL_GUIDANCE }

    public VocalGuidanceMode mode = VocalGuidanceMode.MINIMAL_VOCAL_GUIDANCE;
}
