/*
 * Untyped Kotlin function type for a call that takes no arguments.
 */
package app.lambda;

import kotlin.Function;

public interface Lambda0 extends Function {
    Object invoke();
}
