// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): receives an ID scan while the SDK waits.
package com.facetec.sdk;

public interface FaceTecIDScanProcessor {
    void processIDScanWhileFaceTecSDKWaits(FaceTecIDScanResult idScanResult, FaceTecIDScanResultCallback callback);
}
