/*
 * Untyped Kotlin function type for a call taking seven arguments.
 */
package app.lambda;

import kotlin.Function;

public interface Lambda7 extends Function {
    Object invoke(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);
}
