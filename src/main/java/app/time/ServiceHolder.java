/*
 * Holds one shared Clock, built with 0, and one shared EventBus.
 */
package app.time;

import bus.EventBus;

import timing.Clock;

public abstract class ServiceHolder {
    public static final Clock systemClock = new Clock(0);
    public static final EventBus eventBus = new EventBus();
}
