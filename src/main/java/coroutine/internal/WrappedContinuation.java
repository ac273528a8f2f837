package coroutine.internal;

import M5.z_2;

import Zd.c;

import he.G_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Invokes a two-argument block with a receiver on its first resumption, in a given context.
 */
public final class WrappedContinuation extends c {
    public int label;
    public final Function2 block;
    public final Object receiver;

    public WrappedContinuation(Continuation completion, CoroutineContext context, Function2 block, Object receiver) {
        super(context, completion);
        this.block = block;
        this.receiver = receiver;
    }

    /**
     * Label 0 invokes the block once, label 1 passes its result through, and any later resumption
     * throws.
     */
    @Override
    public Object invokeSuspend(Object result) {
        int i2 = this.label;
        if (i2 == 0) {
            // Set before the call, so resuming after the block suspends takes the label 1 branch
            // and not a second invocation.
            this.label = 1;
            z_2.a(result);
            Function2 function2 = this.block;
            G_2.e(2, function2);
            return function2.invoke(this.receiver, this);
        } else if (i2 == 1) {
            this.label = 2;
            z_2.a(result);
            return result;
        } else {
            throw new IllegalStateException("This coroutine had already completed".toString());
        }
    }
}
