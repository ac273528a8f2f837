package app.liveness;

import app.liveness.sdk.SessionProcessor;

import io.reactivex.subjects.PublishSubject;

/**
 * A liveness face-scan processor that names its event streams errors and uiStates (the face
 * authentication's session handler); they are its session's error and state events.
 */
public interface LivenessScanProcessor extends SessionProcessor {
    PublishSubject getErrors();

    PublishSubject getUiStates();

    @Override
    default PublishSubject getErrorEvents() {
        return getErrors();
    }

    @Override
    default PublishSubject getStateEvents() {
        return getUiStates();
    }
}
