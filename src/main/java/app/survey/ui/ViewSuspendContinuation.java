/*
 * Resumes a suspending call on MicroCsatView: invokeSuspend stores the incoming result, sets the
 * top bit of state, and calls view.a with this continuation, so that method can pick up the result
 * and state.
 */
package app.survey.ui;

import com.talsano.surveys.presentation.question.csat.micro.MicroCsatView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewSuspendContinuation extends ContinuationImpl {
    public MicroCsatView cachedView;
    public Object result;
    public int state;
    public final MicroCsatView view;

    public ViewSuspendContinuation(MicroCsatView microCsatView, Continuation continuation) {
        super(continuation);
        this.view = microCsatView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.view.a(this);
    }
}
