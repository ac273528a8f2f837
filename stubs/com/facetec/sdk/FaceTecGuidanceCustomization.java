// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): the ready, retry and camera-permission screens.
package com.facetec.sdk;

import android.graphics.Typeface;

public class FaceTecGuidanceCustomization {
    public int foregroundColor;
    public int readyScreenHeaderTextColor;
    public int readyScreenSubtextTextColor;
    public int backgroundColors;
    public int readyScreenTextBackgroundColor;
    public int buttonBorderColor;
    public int buttonBorderWidth;
    public int buttonCornerRadius;
    public int buttonBackgroundNormalColor;
    public int buttonBackgroundHighlightColor;
    public int buttonBackgroundDisabledColor;
    public int cameraPermissionsScreenImage;
    public int retryScreenImageBorderColor;
    public Typeface headerFont;
    public Typeface readyScreenHeaderFont;
    public Typeface subtextFont;
    public Typeface readyScreenSubtextFont;
    public Typeface buttonFont;
}
