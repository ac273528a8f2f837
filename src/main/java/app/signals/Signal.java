package app.signals;

/**
 * A named event with an optional payload, handed to listeners by an EventDispatcher.
 */
public final class Signal {
    public final String name;
    public final Object payload;

    public Signal(String name, Object payload) {
        this.name = name;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "Signal(" + this.name + ", " + this.payload + ")";
    }
}
