// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): the overlay and its branding image.
package com.facetec.sdk;

public class FaceTecOverlayCustomization {
    public boolean showBrandingImage = true;
    public int brandingImage;
}
