package app.prefs;

import app.velvevio.PreferenceCollector;
import app.velvevio.PreferenceKey;

import app.lambda.Lambda2;

import coroutine.Continuation;
import coroutine.internal.CoroutineSingletons;

import app.result.ResultKt;

import app.runtime.Unit;

import coroutine.impl.SuspendLambda;

/**
 * Write action for a Boolean preference key.
 */
public final class PutBooleanAction extends SuspendLambda implements Lambda2 {
    public Object receiver;
    public final PreferenceKey key;
    public final boolean value;

    /**
     * Arity 2: the preference collector receiver plus the continuation.
     */
    public PutBooleanAction(PreferenceKey preferenceKey, boolean value, Continuation continuation) {
        super(2, continuation);
        this.key = preferenceKey;
        this.value = value;
    }

    /**
     * Each run gets a fresh instance bound to the collector receiver. The key and value are copied
     * over, so concurrent runs share no receiver.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        PutBooleanAction putBooleanAction = new PutBooleanAction(this.key, this.value, completion);
        putBooleanAction.receiver = obj;
        return putBooleanAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for this collector and runs it right away with Unit as input.
        return ((PutBooleanAction) create((PreferenceCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any write happens.
        ResultKt.throwOnFailure(obj);
        PreferenceCollector preferenceCollector = (PreferenceCollector) this.receiver;
        Boolean valueOf = Boolean.valueOf(this.value);
        PreferenceKey key = this.key;
        // The write completes without suspending, so Unit is returned at once.
        preferenceCollector.put(key, valueOf);
        return Unit.INSTANCE;
    }
}
