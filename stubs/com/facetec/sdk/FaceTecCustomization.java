// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): the whole look of the liveness screens.
package com.facetec.sdk;

public class FaceTecCustomization {
    public FaceTecCancelButtonCustomization cancelButtonCustomization = new FaceTecCancelButtonCustomization();
    public FaceTecVocalGuidanceCustomization vocalGuidanceCustomization = new FaceTecVocalGuidanceCustomization();
    public FaceTecIDScanCustomization idScanCustomization = new FaceTecIDScanCustomization();
    public FaceTecOCRConfirmationCustomization ocrConfirmationCustomization = new FaceTecOCRConfirmationCustomization();
    private FaceTecFeedbackCustomization feedbackCustomization = new FaceTecFeedbackCustomization();
    private FaceTecFrameCustomization frameCustomization = new FaceTecFrameCustomization();
    private FaceTecOvalCustomization ovalCustomization = new FaceTecOvalCustomization();
    private FaceTecResultScreenCustomization resultScreenCustomization = new FaceTecResultScreenCustomization();
    private FaceTecGuidanceCustomization guidanceCustomization = new FaceTecGuidanceCustomization();
    private FaceTecOverlayCustomization overlayCustomization = new FaceTecOverlayCustomization();

    public void setFeedbackCustomization(FaceTecFeedbackCustomization value) { feedbackCustomization = value; }

    public FaceTecFeedbackCustomization getFeedbackCustomization() { return feedbackCustomization; }

    public void setFrameCustomization(FaceTecFrameCustomization value) { frameCustomization = value; }

    public FaceTecFrameCustomization getFrameCustomization() { return frameCustomization; }

    public void setOvalCustomization(FaceTecOvalCustomization value) { ovalCustomization = value; }

    public FaceTecOvalCustomization getOvalCustomization() { return ovalCustomization; }

    public void setResultScreenCustomization(FaceTecResultScreenCustomization value) { resultScreenCustomization = value; }

    public FaceTecResultScreenCustomization getResultScreenCustomization() { return resultScreenCustomization; }

    public void setGuidanceCustomization(FaceTecGuidanceCustomization value) { guidanceCustomization = value; }

    public FaceTecGuidanceCustomization getGuidanceCustomization() { return guidanceCustomization; }

    public void setOverlayCustomization(FaceTecOverlayCustomization value) { overlayCustomization = value; }

    public FaceTecOverlayCustomization getOverlayCustomization() { return overlayCustomization; }
}
