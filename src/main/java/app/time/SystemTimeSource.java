/*
 * Supplies Transport's current time from the system wall clock, in milliseconds since the Unix
 * epoch.
 */
package app.time;

import app.net.Transport;

/**
 * The wall clock: System.currentTimeMillis().
 */
public final class SystemTimeSource implements Transport {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
