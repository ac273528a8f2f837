package app.state;

import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.LivenessCheck;

/**
 * A successful face scan, ready to be sent: the liveness check built from it and the FaceTec
 * session it came from.
 */
public final class LivenessSubmitted {
    public final LivenessCheck check;
    public final String sessionToken;

    public LivenessSubmitted(LivenessCheck check, String sessionToken) {
        this.check = check;
        this.sessionToken = sessionToken;
    }
}
