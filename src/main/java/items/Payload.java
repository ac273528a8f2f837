package items;

/** A value handed from a relay to its sink. */
public final class Payload {
    public final Object value;

    public Payload(Object value) {
        this.value = value;
    }
}
