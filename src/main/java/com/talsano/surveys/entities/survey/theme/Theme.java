package com.talsano.surveys.entities.survey.theme;

/**
 * A survey's theme as the workspace gives it: its colours (null: the screen's own), whether it is
 * drawn dark, and the personalization its header shows.
 */
public final class Theme {
    public final ColorScheme colorScheme;
    public final boolean darkMode;
    public final ThemeSettings settings;

    public Theme(ColorScheme colorScheme, boolean darkMode, ThemeSettings settings) {
        this.colorScheme = colorScheme;
        this.darkMode = darkMode;
        this.settings = settings;
    }
}
