/*
 * Continuation whose body finishes on its first resume. A failed result is rethrown, and a
 * successful one is returned unchanged.
 */
package coroutine.internal;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Completes the coroutine immediately.
 */
public final class ImmediateCompletionContinuation extends ContinuationImpl {

    public ImmediateCompletionContinuation(CoroutineContext context, Continuation continuation) {
        // The superclass takes the completion first and the context second, the reverse of this
        // constructor's order.
        super(continuation, context);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
