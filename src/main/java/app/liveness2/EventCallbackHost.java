package app.liveness2;

/** An activity that carries an EventCallback for its liveness screen (BaseActivity). */
public interface EventCallbackHost {
    EventCallback getEventCallback();
}
