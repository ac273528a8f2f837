package colorpicker;

import colors.PickedColor;

/** Told the colour the user picked. */
public interface ColorPickListener {
    void onColorPicked(PickedColor color);
}
