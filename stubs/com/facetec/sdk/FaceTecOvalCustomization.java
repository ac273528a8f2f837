// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): the oval the face is placed in.
package com.facetec.sdk;

public class FaceTecOvalCustomization {
    public int progressColor1;
    public int progressColor2;
    public int strokeWidth;
    public int strokeColor;
    public int progressRadialOffset;
}
