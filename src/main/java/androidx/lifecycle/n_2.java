/*
 * Maps a lifecycle state to the event that moves down out of it: CREATED gives ON_DESTROY, STARTED
 * gives ON_STOP, RESUMED gives ON_PAUSE, and any other state gives null.
 */
package androidx.lifecycle;

public final class n_2 {
  public static Lifecycle.Event a(Lifecycle.State state) {
    Lifecycle.Event event;
    // A null state throws NullPointerException at this switch.
    switch (state) {
      case CREATED:
        event = Lifecycle.Event.ON_DESTROY;
        break;
      case STARTED:
        event = Lifecycle.Event.ON_STOP;
        break;
      case RESUMED:
        event = Lifecycle.Event.ON_PAUSE;
        break;
      default:
        event = null;
        break;
    }
    return event;
  }
}
