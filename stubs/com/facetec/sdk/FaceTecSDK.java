// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): the SDK's global
// settings and state. Without the vendor engine it reports itself initialized and keeps the settings;
// as the vendor SDK does, it locks the device out after five sessions in a row that found no face.
package com.facetec.sdk;

import android.content.Context;

public final class FaceTecSDK {
    static FaceTecAuditTrailType auditTrailType = FaceTecAuditTrailType.HEIGHT_640;
    static FaceTecAuditTrailImagesToReturn maxAuditTrailImages = FaceTecAuditTrailImagesToReturn.ONE;
    static FaceTecCustomization customization = new FaceTecCustomization();
    static FaceTecCustomization dynamicDimmingCustomization;
    /** Sessions in a row that ended without a face (FaceTecSessionActivity counts them). */
    static int failedSessions;
    static final int LOCKOUT_SESSIONS = 5;

    private FaceTecSDK() {
    }

    public static FaceTecSDKStatus getStatus(Context context) {
        return failedSessions >= LOCKOUT_SESSIONS ? FaceTecSDKStatus.DEVICE_LOCKED_OUT : FaceTecSDKStatus.INITIALIZED;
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
