// Stand-in for Firebase's HeartBeatInfo.HeartBeat (firebase-common, not served): which heartbeats are due, with the code sent for each.
package heartbeat;

public enum HeartbeatLevel {
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);

    private final int code;

    HeartbeatLevel(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}
