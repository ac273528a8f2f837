package app.liveness;

import com.facetec.sdk.FaceTecFaceScanProcessor;

import io.reactivex.subjects.PublishSubject;

/**
 * A liveness face-scan processor: FaceTec hands it the session result, and it publishes the
 * failures (errors) and the screen states (uiStates) its session produces.
 */
public interface LivenessScanProcessor extends FaceTecFaceScanProcessor {
    PublishSubject getErrors();

    PublishSubject getUiStates();
}
