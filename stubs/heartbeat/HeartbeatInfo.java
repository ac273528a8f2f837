// Stand-in for Firebase's HeartBeatInfo (firebase-common, not served): what a heartbeat source reports.
package heartbeat;

public interface HeartbeatInfo {
}
