package app.liveness.sdk;

import com.facetec.sdk.FaceTecFaceScanProcessor;

/** The face-scan processor a liveness session is launched with (LivenessViewModel.config). */
public interface SessionProcessor extends FaceTecFaceScanProcessor {
}
