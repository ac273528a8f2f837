package app.lambda;

import lang.FunctionBase;

/**
 * Zero-argument function; the result is returned as Object.
 */
public interface Lambda0 extends FunctionBase {
    Object invoke();
}
