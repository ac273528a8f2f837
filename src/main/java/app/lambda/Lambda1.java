/*
 * Untyped Kotlin function type for a call taking one argument.
 */
package app.lambda;

import kotlin.Function;

public interface Lambda1 extends Function {
    Object invoke(Object arg0);
}
