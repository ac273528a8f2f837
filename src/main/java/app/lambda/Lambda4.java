/*
 * Untyped Kotlin function type for a call taking four arguments.
 */
package app.lambda;

import kotlin.Function;

public interface Lambda4 extends Function {
    Object invoke(Object arg0, Object arg1, Object arg2, Object arg3);
}
