package app.prefs;

import app.flow.Emitter;

import coroutine.impl.BaseContinuation;

import coroutine.Continuation;

/**
 * Continuation wrapper for Emitter invocation.
 */
public final class EmitContinuation extends BaseContinuation {
    public final Emitter collector;
    public Object result;
    public int label;

    public EmitContinuation(Emitter emitter, Continuation continuation) {
        super(continuation);
        this.collector = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume, so emit continues from its
        // saved state.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
