/*
 * A plain mutable record of four boolean flags and a long timestamp, with no methods.
 */
package app.dispatch;

public final class ReplayState {
    public boolean active;
    public boolean paused;
    public long lastTimestamp;
    public boolean enabled;
    public boolean dirty;
}
