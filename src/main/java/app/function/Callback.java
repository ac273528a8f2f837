package app.function;

/** Receives one value. */
public interface Callback {
    void invoke(Object value);
}
