package com.talsano.surveys.entities.views;

import kotlin.jvm.functions.Function1;

/**
 * The survey SDK's field that validates its own input:
 * the members the tree's fields implement and the form screen calls.
 */
public interface ValidationView {
    /** Checks the input, shows or hides the error, and returns whether it is valid. */
    boolean validate();

    /** Sets the error text and the check that decides validity. */
    void bindValidation(String errorMessage, Function1 validator);

    boolean isValid();
}
