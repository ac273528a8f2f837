// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): the outcome of one face session.
package com.facetec.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public final class FaceTecSessionResult implements Parcelable {
    private final FaceTecSessionStatus status;
    private final byte[] faceScan;
    private final String[] auditTrailCompressedBase64;
    private final String[] lowQualityAuditTrailCompressedBase64;
    private final String sessionId;

    public FaceTecSessionResult(FaceTecSessionStatus status, byte[] faceScan, String[] auditTrail,
                                String[] lowQualityAuditTrail, String sessionId) {
        this.status = status;
        this.faceScan = faceScan;
        this.auditTrailCompressedBase64 = auditTrail;
        this.lowQualityAuditTrailCompressedBase64 = lowQualityAuditTrail;
        this.sessionId = sessionId;
    }

    public FaceTecSessionStatus getStatus() { return status; }

    public byte[] getFaceScan() { return faceScan; }

    public String getFaceScanBase64() {
        return faceScan == null ? null : Base64.encodeToString(faceScan, Base64.NO_WRAP);
    }

    public String[] getAuditTrailCompressedBase64() { return auditTrailCompressedBase64; }

    public String[] getLowQualityAuditTrailCompressedBase64() { return lowQualityAuditTrailCompressedBase64; }

    public String getSessionId() { return sessionId; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(status.name());
        out.writeByteArray(faceScan);
        out.writeStringArray(auditTrailCompressedBase64);
        out.writeStringArray(lowQualityAuditTrailCompressedBase64);
        out.writeString(sessionId);
    }

    public static final Creator<FaceTecSessionResult> CREATOR = new Creator<FaceTecSessionResult>() {
        @Override
        public FaceTecSessionResult createFromParcel(Parcel in) {
            return new FaceTecSessionResult(FaceTecSessionStatus.valueOf(in.readString()), in.createByteArray(),
                    in.createStringArray(), in.createStringArray(), in.readString());
        }

        @Override
        public FaceTecSessionResult[] newArray(int size) { return new FaceTecSessionResult[size]; }
    };
}
