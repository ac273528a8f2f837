// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): the look of the result screen.
package com.facetec.sdk;

import android.graphics.Typeface;

public class FaceTecResultScreenCustomization {
    public int foregroundColor;
    public int activityIndicatorColor;
    public int uploadProgressFillColor;
    public int uploadProgressTrackColor;
    public boolean showUploadProgressBar = true;
    public int resultAnimationSuccessBackgroundImage;
    public int resultAnimationUnsuccessBackgroundImage;
    public Typeface messageFont;
}
