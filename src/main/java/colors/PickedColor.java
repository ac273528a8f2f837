package colors;

import java.util.Locale;

/** A colour chosen in a colour picker: its ARGB value and the same value as "AARRGGBB" hex text. */
public final class PickedColor {
    public final int color;
    public final String hexCode;

    public PickedColor(int color) {
        this.color = color;
        this.hexCode = String.format(Locale.ROOT, "%08X", color);
    }
}
