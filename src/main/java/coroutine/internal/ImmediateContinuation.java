/*
 * Continuation that runs in the empty coroutine context, as its restricted base class requires.
 * Resuming it rethrows a failure or returns the successful value unchanged.
 */
package coroutine.internal;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Returns coroutine's result immediately.
 */
public final class ImmediateContinuation extends RestrictedContinuationImpl {

    public ImmediateContinuation(Continuation<Object> continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
