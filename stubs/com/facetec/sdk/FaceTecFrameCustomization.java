// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): the frame around the camera view.
package com.facetec.sdk;

public class FaceTecFrameCustomization {
    public int borderColor;
    public int borderWidth;
    public int backgroundColor;
}
