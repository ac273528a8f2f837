/*
 * Same two-step state machine as the restricted variant, but bound to an explicit coroutine
 * context, so the block may run under whatever dispatcher or job that context holds.
 */
package coroutine.internal;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Invokes a two-argument block with a receiver on its first resumption, in a given context.
 */
public final class WrappedContinuation extends ContinuationImpl {
    public int label;
    public final Function2 block;
    public final Object receiver;

    public WrappedContinuation(Continuation completion, CoroutineContext context, Function2 block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public Object invokeSuspend(Object result) {
        int i2 = this.label;
        if (i2 == 0) {
            // The label advances before the block runs, so a resume from inside the block already
            // sees step 1.
            this.label = 1;
            ResultKt.throwOnFailure(result);
            Function2 function2 = this.block;
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2);
            // The block receives the receiver and this continuation. Its return value, either a
            // plain value or the suspended marker, is the result of this first step.
            return function2.invoke(this.receiver, this);
        } else if (i2 == 1) {
            this.label = 2;
            ResultKt.throwOnFailure(result);
            return result;
        } else {
            throw new IllegalStateException("This coroutine had already completed".toString());
        }
    }
}
