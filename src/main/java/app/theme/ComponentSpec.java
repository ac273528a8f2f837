/*
 * Holds, in final fields, the color tokens for one UI component plus the theme spec it belongs to.
 * The constructor takes twelve values and leaves hover, selected, checked and unchecked null.
 * Because it is the only constructor and those fields are final, the four fields are null in every
 * instance.
 */
package app.theme;

import design.ColorToken;
import design.ThemeSpec;

public abstract class ComponentSpec {

    public final ThemeSpec config;
    public final ColorToken background;
    public final ColorToken border;
    public final ColorToken foreground;
    public final ColorToken hover;
    public final ColorToken pressed;
    public final ColorToken disabled;
    public final ColorToken focused;
    public final ColorToken selected;
    public final ColorToken checked;
    public final ColorToken unchecked;
    public final ColorToken leadingIcon;
    public final ColorToken trailingIcon;
    public final ColorToken label;
    public final ColorToken helper;
    public final ColorToken error;

    /**
     * Parameter order differs from field order: hover is skipped between foreground and pressed,
     * so positional arguments must follow this list.
     */
    public ComponentSpec(
            ThemeSpec config,
            ColorToken background,
            ColorToken border,
            ColorToken foreground,
            ColorToken pressed,
            ColorToken disabled,
            ColorToken focused,
            ColorToken leadingIcon,
            ColorToken trailingIcon,
            ColorToken label,
            ColorToken helper,
            ColorToken error
    ) {
        this.config = config;
        this.background = background;
        this.border = border;
        this.foreground = foreground;
        this.hover = null;
        this.pressed = pressed;
        this.disabled = disabled;
        this.focused = focused;
        this.selected = null;
        this.checked = null;
        this.unchecked = null;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.label = label;
        this.helper = helper;
        this.error = error;
    }
}
