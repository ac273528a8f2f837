package com.talsano.surveys.entities.views;

/**
 * A field view whose current input is checked without showing an error, so a point can tell
 * whether it may be submitted before the user asks to.
 */
public interface InitialValidationView {
    boolean isInitiallyValid();
}
