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
 * Write action for a Double preference key.
 */
public final class PutDoubleAction extends SuspendLambda implements Lambda2 {
    public Object receiver;
    public final PreferenceKey key;
    public final double value;

    public PutDoubleAction(PreferenceKey preferenceKey, double value, Continuation continuation) {
        super(2, continuation);
        this.key = preferenceKey;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each run gets a fresh instance bound to the collector receiver, carrying the same key
        // and value.
        PutDoubleAction putDoubleAction = new PutDoubleAction(this.key, this.value, completion);
        putDoubleAction.receiver = obj;
        return putDoubleAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for this collector and runs it right away with Unit as input.
        return ((PutDoubleAction) create((PreferenceCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any write happens.
        ResultKt.throwOnFailure(obj);
        PreferenceCollector preferenceCollector = (PreferenceCollector) this.receiver;
        Double valueOf = new Double(this.value);
        PreferenceKey key = this.key;
        // The value is boxed as a Double for the put. The write completes without suspending, so
        // Unit is returned.
        preferenceCollector.put(key, valueOf);
        return Unit.INSTANCE;
    }
}
