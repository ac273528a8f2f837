// Stand-in for Firebase's DefaultHeartBeatController (firebase-common, not served): reports heartbeats kept in its storage.
package heartbeat;

import inject.Provider;

public class HeartbeatController implements HeartbeatInfo {
    /** Supplies the {@link HeartbeatStorage}. */
    public final Provider storageProvider;

    public HeartbeatController(Provider storageProvider) {
        this.storageProvider = storageProvider;
    }
}
