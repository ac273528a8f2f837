package app.lambda;

import lang.FunctionBase;

/**
 * Two-argument function; arguments and result are untyped Objects.
 */
public interface Lambda2 extends FunctionBase {
    Object invoke(Object arg0, Object arg1);
}
