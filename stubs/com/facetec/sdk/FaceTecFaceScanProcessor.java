// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): receives a face scan while the SDK waits.
package com.facetec.sdk;

public interface FaceTecFaceScanProcessor {
    void processSessionWhileFaceTecSDKWaits(FaceTecSessionResult sessionResult, FaceTecFaceScanResultCallback callback);
}
