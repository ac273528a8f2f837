package coroutine.internal;

import M5.z_2;

import Zd.g_2;

import he.G_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Invokes a two-argument block with a receiver on its first resumption.
 */
public final class ScopedContinuation extends g_2 {
    public int label;
    public final Function2 block;
    public final Object receiver;

    public ScopedContinuation(Continuation continuation, Function2 block, Object receiver) {
        super(continuation);
        this.block = block;
        this.receiver = receiver;
    }

    /**
     * Label 0 runs the block once, label 1 hands back the block's later result, and any further
     * resumption throws.
     */
    @Override
    public Object invokeSuspend(Object result) {
        int i = this.label;
        if (i == 0) {
            // Advanced before invoking, so a block that suspends resumes into the second branch.
            this.label = 1;
            z_2.a(result);
            Function2 block = this.block;
            G_2.e(2, block);
            return block.invoke(this.receiver, this);
        } else if (i == 1) {
            this.label = 2;
            z_2.a(result);
            return result;
        } else {
            throw new IllegalStateException("This coroutine had already completed".toString());
        }
    }
}
