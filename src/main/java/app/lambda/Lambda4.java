package app.lambda;

import lang.FunctionBase;

/**
 * Four-argument function; arguments and result are untyped Objects.
 */
public interface Lambda4 extends FunctionBase {
    Object invoke(Object arg0, Object arg1, Object arg2, Object arg3);
}
