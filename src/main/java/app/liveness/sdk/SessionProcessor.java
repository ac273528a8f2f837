package app.liveness.sdk;

import com.facetec.sdk.FaceTecFaceScanProcessor;

/** The face-scan processor a liveness session is launched with (LivenessViewModel.config). */
public interface SessionProcessor extends FaceTecFaceScanProcessor {
    /** The failures its liveness session publishes. */
    io.reactivex.subjects.PublishSubject getErrorEvents();

    /** The screen states its liveness session publishes. */
    io.reactivex.subjects.PublishSubject getStateEvents();
}
