package app.survey.theme2;

import com.talsano.surveys.entities.survey.theme.ThemeType;

/** The theme a survey's points are drawn in; each point handler checks that its fragment supports the type. */
public final class ThemeConfig {
    public final ThemeType type;

    public ThemeConfig(ThemeType type) {
        this.type = type;
    }
}
