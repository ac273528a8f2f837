package com.talsano.surveys.entities.survey.theme;

/**
 * A theme's personalization of the survey header: when on, the company logo, or else the avatar and
 * a short message, show above the points. Each image is a URL; any of them may be null.
 */
public final class ThemeSettings {
    public final boolean personalization;
    public final String companyLogo;
    public final String avatarImage;
    public final String shortTextMessage;

    public ThemeSettings(boolean personalization, String companyLogo, String avatarImage, String shortTextMessage) {
        this.personalization = personalization;
        this.companyLogo = companyLogo;
        this.avatarImage = avatarImage;
        this.shortTextMessage = shortTextMessage;
    }
}
