package app.liveness2;

import app.liveness.sdk.SessionProcessor;

/** The liveness session's face-scan processor (FaceScanSessionProcessor): FaceTec's processor with its error and state events. */
public interface LivenessScanProcessor extends SessionProcessor {
}
