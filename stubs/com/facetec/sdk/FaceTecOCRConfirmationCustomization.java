// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): the screen that confirms the read document data.
package com.facetec.sdk;

import android.graphics.Typeface;

public class FaceTecOCRConfirmationCustomization {
    public int buttonBackgroundNormalColor;
    public int buttonBackgroundHighlightColor;
    public int mainHeaderTextColor;
    public int sectionHeaderTextColor;
    public int mainHeaderDividerLineColor;
    public Typeface mainHeaderFont;
    public Typeface buttonFont;
}
