package app.survey.mappings;

import com.talsano.surveys.entities.survey.theme.ThemeType;

/** The switch maps over ThemeType that the point handlers' switches read: case 1 is the micro theme. */
public final class ThemeSwitchMaps {
    public static final int[] $SwitchMap$com$talsano$surveys$entities$survey$theme$ThemeType = new int[ThemeType.values().length];

    static {
        $SwitchMap$com$talsano$surveys$entities$survey$theme$ThemeType[ThemeType.Micro.ordinal()] = 1;
    }

    private ThemeSwitchMaps() {
    }
}
