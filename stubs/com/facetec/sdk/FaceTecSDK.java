// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): the SDK's global
// settings and state. Without the vendor engine it reports itself initialized and keeps the settings.
package com.facetec.sdk;

import android.content.Context;

public final class FaceTecSDK {
    static FaceTecAuditTrailType auditTrailType = FaceTecAuditTrailType.HEIGHT_640;
    static FaceTecAuditTrailImagesToReturn maxAuditTrailImages = FaceTecAuditTrailImagesToReturn.ONE;
    static FaceTecCustomization customization = new FaceTecCustomization();
    static FaceTecCustomization dynamicDimmingCustomization;

    private FaceTecSDK() {
    }

    public static FaceTecSDKStatus getStatus(Context context) {
        return FaceTecSDKStatus.INITIALIZED;
    }

    public static String version() {
        return "stand-in";
    }

    public static void setAuditTrailType(FaceTecAuditTrailType type) {
        auditTrailType = type;
    }

    public static void setMaxAuditTrailImages(FaceTecAuditTrailImagesToReturn images) {
        maxAuditTrailImages = images;
    }

    public static void setCustomization(FaceTecCustomization value) {
        customization = value;
    }

    /** The customization used while the screen is dimmed (dark mode). */
    public static void setDynamicDimmingCustomization(FaceTecCustomization value) {
        dynamicDimmingCustomization = value;
    }
}
