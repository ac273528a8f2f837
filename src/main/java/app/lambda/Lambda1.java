package app.lambda;

import lang.FunctionBase;

/**
 * One-argument function; argument and result are untyped Objects.
 */
public interface Lambda1 extends FunctionBase {
    Object invoke(Object arg0);
}
