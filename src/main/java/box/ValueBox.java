package box;

/**
 * A mutable box for one value, tagged with the kind of value it carries (ComponentFactory 4 puts
 * the capture screens' cropping area in a box of kind 13 before the capture view model gets it).
 */
public final class ValueBox {
    public final int kind;
    public Object value;

    public ValueBox(int kind) {
        this.kind = kind;
    }
}
