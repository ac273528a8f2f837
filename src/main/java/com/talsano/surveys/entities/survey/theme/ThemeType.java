package com.talsano.surveys.entities.survey.theme;

/** The themes a survey is drawn in; the SDK's question fragments draw the micro theme (MicroColorScheme). */
public enum ThemeType {
    Micro
}
