package coroutine.internal;

import M5.z_2;

import Zd.c;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Completes the coroutine immediately.
 */
public final class ImmediateCompletionContinuation extends c {

    public ImmediateCompletionContinuation(CoroutineContext context, Continuation continuation) {
        super(context, continuation);
    }

    /**
     * Keeps no label, so each of any number of resumptions returns the given result unchanged.
     */
    @Override
    public Object invokeSuspend(Object result) {
        z_2.a(result);
        return result;
    }
}
