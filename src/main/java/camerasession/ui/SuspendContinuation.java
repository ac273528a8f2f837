/*
 * Continuation that lets CameraSessionFragment.observeAnswers resume: it stores the resumed result
 * and calls that method again, passing itself.
 */
package camerasession.ui;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final CameraSessionFragment fragment;

    public SuspendContinuation(CameraSessionFragment forward, kotlin.coroutines.Continuation completion2) {
        super(completion2);
        this.fragment = forward;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // Sets the sign bit of label on every resume and leaves its low bits unchanged.
        this.label |= 0x80000000;
        return CameraSessionFragment.observeAnswers(this.fragment, this);
    }
}
