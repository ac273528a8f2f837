package com.talsano.surveys.entities.survey.theme;

/**
 * The survey SDK's colour scheme of a theme; each theme kind (micro, ...) has its own subclass.
 */
public abstract class ColorScheme {
}
