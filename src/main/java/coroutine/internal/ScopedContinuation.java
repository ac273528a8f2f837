/*
 * Two-step state machine that starts a block on the first resume and finishes on the second. The
 * label field counts the steps and persists across resumptions.
 */
package coroutine.internal;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Invokes a two-argument block with a receiver on its first resumption.
 */
public final class ScopedContinuation extends RestrictedContinuationImpl {
    public int label;
    public final Function2 block;
    public final Object receiver;

    public ScopedContinuation(Continuation continuation, Function2 block, Object receiver) {
        super(continuation);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public Object invokeSuspend(Object result) {
        int i = this.label;
        if (i == 0) {
            this.label = 1;
            ResultKt.throwOnFailure(result);
            Function2 block = this.block;
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
            // If the block suspends, it returns the suspended marker and later resumes this
            // continuation, which then takes the label 1 branch.
            return block.invoke(this.receiver, this);
        } else if (i == 1) {
            this.label = 2;
            ResultKt.throwOnFailure(result);
            return result;
        } else {
            // A third resume finds label 2 and ends up here.
            throw new IllegalStateException("This coroutine had already completed".toString());
        }
    }
}
