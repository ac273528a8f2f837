// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): the outcome of one ID scan.
package com.facetec.sdk;

public final class FaceTecIDScanResult {
    private final FaceTecIDScanStatus status;
    private final byte[] idScan;
    private final String[] frontImagesCompressedBase64;
    private final String[] backImagesCompressedBase64;

    public FaceTecIDScanResult(FaceTecIDScanStatus status, byte[] idScan, String[] front, String[] back) {
        this.status = status;
        this.idScan = idScan;
        this.frontImagesCompressedBase64 = front;
        this.backImagesCompressedBase64 = back;
    }

    public FaceTecIDScanStatus getStatus() { return status; }

    public byte[] getIDScan() { return idScan; }

    public String getIDScanBase64() {
        return idScan == null ? null : android.util.Base64.encodeToString(idScan, android.util.Base64.NO_WRAP);
    }

    public String[] getFrontImagesCompressedBase64() { return frontImagesCompressedBase64; }

    public String[] getBackImagesCompressedBase64() { return backImagesCompressedBase64; }
}
