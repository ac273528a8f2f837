package app.identity2;

import io.reactivex.subjects.PublishSubject;

/**
 * The identification's results as a stream: CybeDex posts each result (EmptyData when there is
 * none yet) and the results screens subscribe.
 */
public final class ResultCallbackImpl implements ResultCallback {
    public final PublishSubject<Object> results = PublishSubject.create();
}
