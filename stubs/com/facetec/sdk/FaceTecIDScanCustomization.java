// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): the ID scan screens.
package com.facetec.sdk;

import android.graphics.Typeface;

public class FaceTecIDScanCustomization {
    public int buttonBackgroundNormalColor;
    public int buttonBackgroundHighlightColor;
    public int captureScreenTextBackgroundColor;
    public int reviewScreenTextBackgroundColor;
    public int captureFrameStrokeColor;
    public int selectionScreenDocumentImage;
    public Typeface headerFont;
    public Typeface subtextFont;
    public Typeface buttonFont;
}
