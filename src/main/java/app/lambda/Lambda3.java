package app.lambda;

import lang.FunctionBase;

/**
 * Three-argument function; the compose lambdas here take (value, composer, flags).
 */
public interface Lambda3 extends FunctionBase {
    Object invoke(Object arg0, Object arg1, Object arg2);
}
