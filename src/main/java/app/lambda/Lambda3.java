/*
 * Untyped Kotlin function type for a call taking three arguments.
 */
package app.lambda;

import kotlin.Function;

public interface Lambda3 extends Function {
    Object invoke(Object arg0, Object arg1, Object arg2);
}
