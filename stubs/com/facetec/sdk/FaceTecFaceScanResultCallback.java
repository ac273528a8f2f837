// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): the app's answer to a face scan.
package com.facetec.sdk;

public interface FaceTecFaceScanResultCallback {
    void succeed();

    void cancel();
}
