package bounds;

/**
 * One end of a range: its value and whether the value itself belongs to the range.
 */
public final class Bound {
    public final float value;
    public final boolean inclusive;

    public Bound(float value, boolean inclusive) {
        this.value = value;
        this.inclusive = inclusive;
    }
}
