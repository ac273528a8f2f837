// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): the feedback bar shown while scanning.
package com.facetec.sdk;

import android.graphics.Typeface;

public class FaceTecFeedbackCustomization {
    public int backgroundColors;
    public Typeface textFont;
}
