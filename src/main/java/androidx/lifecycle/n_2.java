package androidx.lifecycle;

public final class n_2 {
  /**
   * Gives the event that leaves a state downward: CREATED gives ON_DESTROY, STARTED gives ON_STOP
   * and RESUMED gives ON_PAUSE. Any other state gives null, and a null state throws
   * NullPointerException in the switch.
   */
  public static p_2 a(q_2 state) {
    p_2 event;
    switch (state) {
      case CREATED:
        event = p_2.ON_DESTROY;
        break;
      case STARTED:
        event = p_2.ON_STOP;
        break;
      case RESUMED:
        event = p_2.ON_PAUSE;
        break;
      default:
        event = null;
        break;
    }
    return event;
  }
}
