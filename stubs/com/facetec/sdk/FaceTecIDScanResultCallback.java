// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): the app's answer to an ID scan.
package com.facetec.sdk;

public interface FaceTecIDScanResultCallback {
    void succeed();

    void cancel();
}
