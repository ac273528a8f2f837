package app.dimens;

/** A size written as a number and a unit, such as 12.5 and "sp"; unit is null for a bare number. */
public final class Dimension {
    public final String unit;
    public final float value;

    public Dimension(String unit, float value) {
        this.unit = unit;
        this.value = value;
    }
}
