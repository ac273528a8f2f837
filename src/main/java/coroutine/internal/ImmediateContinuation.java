package coroutine.internal;

import M5.z_2;

import Zd.g_2;

import kotlin.coroutines.Continuation;

/**
 * Returns coroutine's result immediately.
 */
public final class ImmediateContinuation extends g_2 {

    public ImmediateContinuation(Continuation<Object> continuation) {
        super(continuation);
    }

    /**
     * Keeps no label, so every resumption returns the given result unchanged.
     */
    @Override
    public Object invokeSuspend(Object result) {
        z_2.a(result);
        return result;
    }
}
