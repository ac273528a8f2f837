/*
 * Suspend block that puts one fixed long under a fixed preference key into the MutablePreferences
 * it receives. Calling invoke routes through create, which clones key and value into a fresh
 * instance tied to the supplied continuation and records the receiver; invokeSuspend then performs
 * the set immediately and returns Unit.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Write action for a Long preference key.
 */
public final class PutLongAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final Preferences.Key key;
    public final long value;

    public PutLongAction(Preferences.Key preferenceKey, long value, Continuation continuation) {
        super(2, continuation);
        this.key = preferenceKey;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        PutLongAction putLongAction = new PutLongAction(this.key, this.value, completion);
        putLongAction.receiver = obj;
        return putLongAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Passing anything other than MutablePreferences as the first argument fails the cast
        // here.
        return ((PutLongAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception held by a failed result, so nothing is written.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferenceCollector = (MutablePreferences) this.receiver;
        Long valueOf = new Long(this.value);
        Preferences.Key key = this.key;
        preferenceCollector.set(key, valueOf);
        return Unit.INSTANCE;
    }
}
