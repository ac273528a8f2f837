/*
 * Untyped two-argument call that is also a Kotlin Function2, through the same invoke.
 */
package app.lambda;

import kotlin.Function;

public interface Lambda2 extends Function, kotlin.jvm.functions.Function2 {
    Object invoke(Object arg0, Object arg1);
}
